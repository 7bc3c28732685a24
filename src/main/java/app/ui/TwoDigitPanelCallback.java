package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularTwoDigitPanel;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The bazar's dates reply of the two-digit panel screen. A body goes to ActivityRegularTwoDigitPanel.handleDatesResponse; otherwise the "message" of the error body is shown.
 */
public class TwoDigitPanelCallback implements Callback<String> {
    public final ActivityRegularTwoDigitPanel activity;

    public TwoDigitPanelCallback(ActivityRegularTwoDigitPanel activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            ActivityRegularTwoDigitPanel.handleDatesResponse(activity, response.body());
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
