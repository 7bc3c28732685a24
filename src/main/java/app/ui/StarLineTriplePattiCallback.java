/*
 * Routes the reply to a request from ActivityStarLineGameTriplePatti. A successful body is logged
 * and passed to ActivityStarLineGameTriplePatti.handleWalletResponse. Empty bodies and error
 * statuses toast the error body's "message" when it parses. The loading dialog is dismissed before
 * any branch. A transport failure only closes the dialog and prints the trace, with nothing shown
 * to the user.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineGameTriplePatti;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StarLineTriplePattiCallback implements Callback<String> {
    public final ActivityStarLineGameTriplePatti activity;

    public StarLineTriplePattiCallback(ActivityStarLineGameTriplePatti activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loading.dismissLoading();
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        activity.loading.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String jsonResp = response.body();
                try {
                    // Exceptions from the handler are printed, so a malformed body does not escape
                    // the callback.
                    ActivityStarLineGameTriplePatti.handleWalletResponse(activity, jsonResp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The return skips the trailing "onEmptyResponse" log, so that log records only
                // the empty-body and error-status paths.
                return;
            } else {
                activity.loading.dismissLoading();

                JSONObject errorJson = null;
                try {
                    if (response.errorBody() != null) {
                        errorJson = new JSONObject(response.errorBody().string());
                        // The toast shares the parse's try block, so an error body without
                        // "message" ends in a printed JSONException and no toast.
                        Toast.makeText(activity, errorJson.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loading.dismissLoading();
            try {
                activity.loading.dismissLoading();
                // A null errorBody or non-JSON text is caught by the broad catch, and no toast is
                // shown.
                JSONObject errorJson = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, errorJson.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached after both the empty-body branch and the error-status branch.
        Log.i("onEmptyResponse", "Returned empty response");
    }
}
