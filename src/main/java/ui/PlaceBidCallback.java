package ui;

import android.widget.Toast;

import com.pritador.project.ls.ActivityGroupJodi;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The Group Jodi screen's bid reply: a body goes to handleBidResponse; otherwise the error's message shows. */
public class PlaceBidCallback implements Callback<String> {
    public final ActivityGroupJodi activity;

    public PlaceBidCallback(ActivityGroupJodi activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            ActivityGroupJodi.handleBidResponse(activity, response.body());
            return;
        }
        activity.progressDialog.dismissLoading();
        try {
            Toast.makeText(activity, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressDialog.dismissLoading();
        t.printStackTrace();
    }
}
