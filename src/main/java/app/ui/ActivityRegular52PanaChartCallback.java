/*
 * Handles the bet submission reply for ActivityRegular52PanaChart. A 2xx reply with a body goes to
 * ActivityRegular52PanaChart.handleBetResult. Every other path, including onFailure, sets
 * submitState to "no" and dismisses progressDialog, and HTTP replies then try to toast the JSON
 * "message".
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegular52PanaChart;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 52-pana chart response. A string body goes to handleBidResult. Otherwise the "message" field
 * from response.errorBody().string() is toasted.
 */
public class ActivityRegular52PanaChartCallback implements Callback<String> {
    public final ActivityRegular52PanaChart activity;

    public ActivityRegular52PanaChartCallback(ActivityRegular52PanaChart activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String body = response.body();
            if (body != null) {
                try {
                    // This is the only path that leaves submitState and progressDialog as they
                    // are.
                    ActivityRegular52PanaChart.handleBetResult(activity, body);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Both resets come before any JSON work, so they still happen when the error body
                // is missing or cannot be parsed.
                activity.submitState = "no";
                activity.progressDialog.dismissLoading();
                JSONObject object = null;
                try {
                    object = new JSONObject(response.errorBody().string());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(activity, object.getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // The resets sit outside the try, so an exception from errorBody() or from the JSON
            // parse cannot skip them.
            activity.submitState = "no";
            activity.progressDialog.dismissLoading();
            try {
                activity.progressDialog.dismissLoading();
                // An error body such as {"message":"Bid failed"} shows Bid failed as a long toast;
                // a body without that key throws JSONException, which is only printed.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        // A transport failure gets the same two resets but no toast.
        activity.submitState = "no";
        activity.progressDialog.dismissLoading();
    }
}
