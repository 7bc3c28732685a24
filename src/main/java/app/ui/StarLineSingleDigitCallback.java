/*
 * Retrofit callback for a request made by ActivityStarLineGameSingleDigit. Every response first
 * closes the loading helper. A successful non-empty body goes to
 * ActivityStarLineGameSingleDigit.handleWalletResponse, and every other response tries to toast
 * the "message" of the error JSON. A network failure shows a fixed network-error text.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineGameSingleDigit;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StarLineSingleDigitCallback implements Callback<String> {

    public final ActivityStarLineGameSingleDigit activity;

    public StarLineSingleDigitCallback(ActivityStarLineGameSingleDigit activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.loadingHelper.dismissLoading();
        Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // Closing the helper here covers every branch, and the later dismiss calls do nothing
        // because dismissLoading checks isShowing.
        activity.loadingHelper.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String body = response.body();
                try {
                    // Exceptions from the wallet handler are caught and printed, so a malformed
                    // body cannot crash the callback.
                    ActivityStarLineGameSingleDigit.handleWalletResponse(activity, body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.loadingHelper.dismissLoading();
                try {
                    // A missing error body is replaced by "{}", which parses, but
                    // getString("message") then throws JSONException, which is caught, so no toast
                    // appears.
                    JSONObject errorBody = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                    Toast.makeText(activity, errorBody.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            activity.loadingHelper.dismissLoading();
            try {
                activity.loadingHelper.dismissLoading();
                // For a non-2xx status, a null error body throws NullPointerException here, the
                // broad catch handles it, and the log line below still runs.
                JSONObject errorBody = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, errorBody.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }
}
