/*
 * Handles the reply to a bet placed from the 56 pana chart activity. A 2xx reply with a body goes
 * to the static handleBetResponse, and this callback neither dismisses the loading dialog nor
 * resets betStatus on that path. Every other outcome sets betStatus to "no" and dismisses the
 * loading dialog. The reply paths also try to toast the error body's "message".
 */
package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegular56PanaChart;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Regular56PanaChartCallback implements Callback<String> {
    public final ActivityRegular56PanaChart activity;

    public Regular56PanaChartCallback(ActivityRegular56PanaChart chart) {
        this.activity = chart;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String body = response.body();
            if (body == null) {
                // Among replies, betStatus goes back to "no" on an empty success body and on the non-2xx
                // path.
                activity.betStatus = "no";
                activity.loadingDialog.dismissLoading();
                JSONObject jSONObject = null;
                try {
                    // With no error body, jSONObject stays null and the check below skips the
                    // toast, so an empty 2xx reply is silent apart from the reset.
                    if (response.errorBody() != null) {
                        jSONObject = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jSONObject != null) {
                        Toast.makeText(activity, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            try {
                ActivityRegular56PanaChart.handleBetResponse(activity, body);
            } catch (Exception e) {
                // Exceptions from handleBetResponse are logged and swallowed, leaving betStatus
                // and the dialog as they were.
                e.printStackTrace();
            }
        } else {
            activity.betStatus = "no";
            activity.loadingDialog.dismissLoading();
            try {
                activity.loadingDialog.dismissLoading();
                JSONObject jSONObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        // Transport failures are logged, the spinner is dismissed and betStatus is reset.
        th.printStackTrace();
        activity.betStatus = "no";
        activity.loadingDialog.dismissLoading();
    }
}
