package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityHalfSangam;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The half sangam screen's wallet reply: the loader closes; a body goes to
 * ActivityHalfSangam.handleWalletResponse, otherwise the server's "message" is shown.
 */
public class HalfSangamResponseCallback implements Callback<String> {
    public final ActivityHalfSangam activity;

    public HalfSangamResponseCallback(ActivityHalfSangam activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            ActivityHalfSangam.handleWalletResponse(activity, response.body());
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
