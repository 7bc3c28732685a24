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
 * Handles the reply to a bet from the chart screen. A non-null resp.body() goes to onBidResponse.
 */
public class Regular77Pana9CutChartCallback implements Callback<String> {
    public final ActivityRegular77Pana9CutChart chart;

    public Regular77Pana9CutChartCallback(ActivityRegular77Pana9CutChart chart1) {
        chart = chart1;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> resp) {
        if (resp.isSuccessful()) {
            String responseBody = resp.body();
            if (responseBody != null) {
                try {
                    ActivityRegular77Pana9CutChart.onBidResponse(chart, resp.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Empty body: show the message from the error body
                chart.betStatus = "no";
                // Among replies, betStatus is set to "no" on this null-body path and in the else branch
                // below.
                chart.loadingHelper.dismissLoading();
                JSONObject jObjError = null;
                try {
                    if (resp.errorBody() != null) {
                        jObjError = new JSONObject(resp.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) {
                        Toast.makeText(chart, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Dismissed both before and inside the try, so the dialog is closed even when reading
            // the error body fails.
            chart.betStatus = "no";
            chart.loadingHelper.dismissLoading();
            try {
                chart.loadingHelper.dismissLoading();
                JSONObject jObjError = new JSONObject(resp.errorBody().string());
                Toast.makeText(chart, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        // Prints the throwable, resets betStatus and closes the dialog.
        throwable.printStackTrace();
        chart.betStatus = "no";
        chart.loadingHelper.dismissLoading();
    }
}
