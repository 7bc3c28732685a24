package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityDPMotor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The DP motor screen's bid reply: a body goes to ActivityDPMotor.handleBidResponse; otherwise the
 * pending bid is released and the server's "message" is shown.
 */
public class PlaceBidCallback implements Callback<String> {
    public final ActivityDPMotor activity;

    public PlaceBidCallback(ActivityDPMotor activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            ActivityDPMotor.handleBidResponse(activity, response.body());
            return;
        }
        activity.betStatus = "no";
        activity.loadingHelper.dismissLoading();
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
