package app.ui;

import android.widget.Toast;

import com.pritador.project.ls.SangamGame;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sangam screen's dates reply: a body goes to SangamGame.onDatesResponse, otherwise the server's "message" is shown.
 */
public class SangamDatesCallback implements Callback<String> {
    public final SangamGame game;

    public SangamDatesCallback(SangamGame game) {
        this.game = game;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            SangamGame.onDatesResponse(game, response.body());
            return;
        }
        try {
            Toast.makeText(game, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
