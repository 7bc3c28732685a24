package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.JodiGamesEX;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The Jodi screen's dates: a body goes to JodiGamesEX.populateDates; otherwise the error body's "message" is shown. */
public class JodiGamesResponseCallback implements Callback<String> {
    public final JodiGamesEX activity;

    public JodiGamesResponseCallback(JodiGamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            JodiGamesEX.populateDates(activity, response.body());
            return;
        }
        try {
            Toast.makeText(activity, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
