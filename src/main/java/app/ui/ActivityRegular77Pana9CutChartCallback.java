/*
 * Handles the dates reply for ActivityRegular77Pana9CutChart. A 2xx reply with a body is passed to
 * ActivityRegular77Pana9CutChart.onDatesResponse. Every other outcome dismisses loadingHelper, and
 * HTTP replies also try to toast the JSON "message" of the error body.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegular77Pana9CutChart;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 77-pana 9-cut chart response. A string body goes to loadDates. Otherwise the "message" field
 * from response.errorBody().string() is toasted.
 */
public class ActivityRegular77Pana9CutChartCallback implements Callback<String> {

    public final ActivityRegular77Pana9CutChart activity;

    public ActivityRegular77Pana9CutChartCallback(ActivityRegular77Pana9CutChart activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String body = response.body();
            if (body != null) {
                try {
                    // loadingHelper is not dismissed on this path; only the body handler runs.
                    ActivityRegular77Pana9CutChart.onDatesResponse(activity, body);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Dismissed before the error body is read, so the loader closes even when that
                // body is absent or is not JSON.
                activity.loadingHelper.dismissLoading();
                try {
                    JSONObject object = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity, object.getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // Placed first in the try, ahead of the two calls that can throw, so it runs for
                // any non-2xx status.
                activity.loadingHelper.dismissLoading();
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
        // onFailure covers calls that got no HTTP reply, such as a timeout. It closes the loader
        // but shows no message.
        activity.loadingHelper.dismissLoading();
        throwable.printStackTrace();
    }
}
