/*
 * Handles the reply to a bet submission on ActivityRedBracket. A successful non-null body is
 * logged and passed to ActivityRedBracket.onBetResponse. Every other outcome, including a network
 * failure, resets submitState to "no" and dismisses progressHelper. It then shows a toast whenever
 * a message is available.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityRedBracket;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RedBracketResponseCallback implements Callback<String> {
    public final ActivityRedBracket activity;

    public RedBracketResponseCallback(ActivityRedBracket activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // When response.isSuccessful() is false, response.errorBody().string() must be a JSON object with a "message" key.
        // Parse failures are only printed.
        if (!response.isSuccessful()) {
            // submitState is reset before the error text is read, so it changes even when that
            // text cannot be parsed.
            activity.submitState = "no";
            activity.progressHelper.dismissLoading();
            try {
                activity.progressHelper.dismissLoading();
                JSONObject json = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, json.getString("message"), 1).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.body() != null) {
            Log.i("onSuccess", response.body());
            try {
                // On success this class neither resets submitState nor dismisses progressHelper.
                ActivityRedBracket.onBetResponse(this.activity, response.body());
                // Returning here, even after a printed exception, skips the onEmptyResponse log.
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            // This null-body branch (like onFailure) resets submitState to "no", as the branch where response.isSuccessful()
            // is false does.
            activity.submitState = "no";
            activity.progressHelper.dismissLoading();
            System.out.println("dsegfff");
            JSONObject errorJson = null;
            try {
                // Retrofit gives no error body for a successful response, so in this branch
                // errorJson stays null and no toast appears.
                if (response.errorBody() != null) {
                    errorJson = new JSONObject(response.errorBody().string());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (errorJson != null) {
                    Toast.makeText(activity, errorJson.getString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached only after the error and empty-body branches, as the success branch returns
        // first.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.submitState = "no";
        activity.progressHelper.dismissLoading();
        // A fixed message is shown instead of t.getMessage().
        Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_LONG).show();
    }
}
