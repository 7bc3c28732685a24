/*
 * Turns the result of a request for ActivityJodiCount into feedback on screen. The loading dialog
 * is closed first, and a non-null body is handed to ActivityJodiCount.handleDigitsResponse. Any
 * other outcome shows the "message" field of the error body as a long toast. A transport failure
 * instead shows a short toast of the throwable's message. All exceptions raised while parsing or
 * handling are printed and swallowed.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.ls.ActivityJodiCount;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response for ActivityJodiCount. A body goes to handleResponse; otherwise the
 * "message" from response.errorBody().string() is shown as a toast.
 */
public class JodiCountCallback implements Callback<String> {
    public final ActivityJodiCount activity;

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // This path dismisses progress and shows the failure text.
        activity.loadingDialog.dismissLoading();
        // String concatenation turns a null message into text, so a failure without a message
        // shows "onFailure null".
        Toast.makeText(activity, "onFailure " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // This runs before the status check, so the dialog closes for success, empty and error
        // responses alike.
        activity.loadingDialog.dismissLoading();
        if (response.isSuccessful()) {
            String jsonResponse = response.body();
            if (jsonResponse == null) {
                JSONObject json = null;
                try {
                    // On a successful status the error body may be absent. The resulting exception
                    // is caught and json stays null, so the toast step below also throws and is
                    // caught, leaving only the log.
                    json = new JSONObject(response.errorBody().string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This log is written only when response.isSuccessful() is true and the body is null.
                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                String serverResStr = response.body();
                try {
                    ActivityJodiCount.handleDigitsResponse(this.activity, serverResStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                JSONObject json = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public JodiCountCallback(ActivityJodiCount activityJodiCountEX) {
        this.activity = activityJodiCountEX;
    }
}
