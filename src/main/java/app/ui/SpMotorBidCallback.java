/*
 * Handles the reply to an SP motor bid. A successful reply with a body goes to
 * ActivitySPMotor.handleBidResponse. An empty body, an unsuccessful reply or a network failure
 * sets bidStatus to "no", dismisses the loading helper and shows a toast. Error replies show the
 * "message" field of the error JSON, and failures show a fixed network message.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivitySPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SpMotorBidCallback implements Callback<String> {
    public final ActivitySPMotor activity;

    public SpMotorBidCallback(ActivitySPMotor activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // On the success-with-body path, this callback itself neither dismisses the loading helper
        // nor changes bidStatus.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String body = response.body();

                try {
                    ActivitySPMotor.handleBidResponse(this.activity, body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // bidStatus becomes "no" here when the reply has no body, and it is set before the
            // error message is read.
            this.activity.bidStatus = "no";
            this.activity.loadingHelper.dismissLoading();
            System.out.println("dsegfff");
            JSONObject error = null;

            try {
                // The error text is taken from response.errorBody().string() and parsed as JSON.
                error = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                Toast.makeText(this.activity, error.getString("message"), 1).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Set before parsing, so bidStatus is "no" even when the error body cannot be read.
            this.activity.bidStatus = "no";
            this.activity.loadingHelper.dismissLoading();

            try {
                this.activity.loadingHelper.dismissLoading();
                JSONObject error = new JSONObject(response.errorBody().string());
                Toast.makeText(this.activity, error.getString("message"), 1).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached by both error branches, since only the body path returns early.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        // Set before the toast, so the flag is "no" after any failure of the call.
        this.activity.bidStatus = "no";
        this.activity.loadingHelper.dismissLoading();
        Toast.makeText(this.activity, "Network error, please try again", Toast.LENGTH_LONG).show();
    }
}
