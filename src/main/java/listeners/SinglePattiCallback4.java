package listeners;

import android.widget.Toast;

import com.pritador.project.sg.SinglePattiGamesEX;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The single/double patti screen's dates: a body goes to SinglePattiGamesEX.parseDatesList; otherwise the error body's "message" is shown. */
public class SinglePattiCallback4 implements Callback<String> {
    public final SinglePattiGamesEX activity;

    public SinglePattiCallback4(SinglePattiGamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            SinglePattiGamesEX.parseDatesList(activity, response.body());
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
