/*
 * Retrofit callback for a request made by ActivityRegular56PanaChart. A successful non-empty body
 * goes to ActivityRegular56PanaChart.loadDates. Other responses close the loading dialog and try
 * to toast the "message" of the error JSON. A network failure only prints the stack trace and
 * closes the dialog.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegular56PanaChart;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegularPanaChartCallback2 implements Callback<String> {

    public final ActivityRegular56PanaChart activity;

    public RegularPanaChartCallback2(ActivityRegular56PanaChart activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.loadingDialog.dismissLoading();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() == null) {
                activity.loadingDialog.dismissLoading();
                try {
                    // There is no null check here: a missing error body causes a
                    // NullPointerException, which the RuntimeException branch below catches, so
                    // that case ends with no toast.
                    JSONObject errorBody = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity, errorBody.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
            } else {
                String body = response.body();
                try {
                    // Exceptions from loadDates are caught and printed, so a bad body cannot crash
                    // the callback.
                    ActivityRegular56PanaChart.loadDates(activity, body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                activity.loadingDialog.dismissLoading();
                // The broad catch also handles a null error body or a missing "message" key.
                JSONObject errorBody = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, errorBody.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
