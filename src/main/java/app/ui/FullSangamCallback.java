/*
 * Handles the reply to a request from ActivityFullSangam and passes a successful body unparsed to
 * ActivityFullSangam.handleDatesResponse. Failures and error statuses close the activity's loader
 * and show a toast; unlike the bid callbacks, no submit flag is touched. On the success path this
 * class does not close the loader itself.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityFullSangam;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class FullSangamCallback implements Callback<String> {
    public final ActivityFullSangam activity;

    public FullSangamCallback(ActivityFullSangam activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.loader.dismissLoading();
        Toast.makeText(activity, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        ActivityFullSangam activity = this.activity;
        if (response.isSuccessful()) {
            // An empty success body closes the loader, shows any error body's "message", logs, and
            // returns before handleDatesResponse.
            if (response.body() == null) {
                activity.loader.dismissLoading();
                JSONObject errorJson = null;
                try {
                    if (response.errorBody() != null) {
                        errorJson = new JSONObject(response.errorBody().string());
                        // The toast shares the parse's try block, so a body without "message" ends
                        // in a printed JSONException and no toast.
                        Toast.makeText(activity, errorJson.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
                return;
            }
            try {
                // Any exception from the handler is printed and swallowed, so it never propagates
                // back to Retrofit.
                ActivityFullSangam.handleDatesResponse(activity, response.body());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                activity.loader.dismissLoading();
                // A null errorBody throws a NullPointerException here, and the broad catch turns
                // it into a printed trace with no toast.
                JSONObject errorJson = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, errorJson.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
