/*
 * Handles the dates reply for ActivityRegularLinePanaChart. A 2xx reply with a body is passed
 * unchanged to ActivityRegularLinePanaChart.handleDateResponse. Every other outcome dismisses
 * loader, and HTTP replies also try to toast the JSON "message" of the error body.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularLinePanaChart;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Line pana chart response. A string body goes to loadDates. Otherwise the "message" field from
 * response.errorBody().string() is toasted.
 */
public class ActivityRegularLinePanaChartCallback implements Callback<String> {

    public final ActivityRegularLinePanaChart activity;

    public ActivityRegularLinePanaChartCallback(ActivityRegularLinePanaChart activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String body = response.body();
            if (body != null) {
                try {
                    // Only this path leaves loader showing, and an exception from the handler is
                    // merely printed.
                    ActivityRegularLinePanaChart.handleDateResponse(activity, body);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Dismissed before the error body is read, so a null or non-JSON body cannot keep
                // the loader on screen.
                activity.loader.dismissLoading();
                try {
                    JSONObject object = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity, object.getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // This runs first inside the try, before errorBody() is touched, so it is reached
                // for every non-2xx status.
                activity.loader.dismissLoading();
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
        // A transport failure closes the loader and prints the throwable, with no toast.
        activity.loader.dismissLoading();
        throwable.printStackTrace();
    }
}
