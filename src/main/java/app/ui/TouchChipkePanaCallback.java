/*
 * Handles the reply to a bid submitted from ActivityRegularTouchChipkePana. Failures, empty
 * success bodies and error statuses all set submitState to "no" and close the loader. The last two
 * also toast the error body's "message" when it is JSON. A successful body goes to
 * ActivityRegularTouchChipkePana.handleBidResult, and on that path this class changes neither the
 * flag nor the loader. A transport failure shows nothing to the user and only prints the trace.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularTouchChipkePana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class TouchChipkePanaCallback implements Callback<String> {
    public final ActivityRegularTouchChipkePana activity;

    public TouchChipkePanaCallback(ActivityRegularTouchChipkePana activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.submitState = "no";
        activity.loader.dismissLoading();
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        ActivityRegularTouchChipkePana activity = this.activity;
        if (response.isSuccessful()) {
            if (response.body() == null) {
                activity.submitState = "no";
                activity.loader.dismissLoading();
                JSONObject errorJson = null;
                try {
                    // Parsing in its own try means a bad or unreadable error body leaves errorJson
                    // null, and the toast is skipped.
                    if (response.errorBody() != null) errorJson = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (errorJson != null) Toast.makeText(activity, errorJson.getString("message"), Toast.LENGTH_LONG).show();
                    // Both branches return, so handleBidResult runs only for a non-null body.
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            try {
                // Exceptions from the handler are printed and swallowed.
                ActivityRegularTouchChipkePana.handleBidResult(activity, response.body());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.submitState = "no";
            activity.loader.dismissLoading();
            try {
                activity.loader.dismissLoading();
                // A null errorBody or a body without "message" throws and is caught, so no toast
                // is shown.
                JSONObject errorJson = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, errorJson.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
