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
 * Handles the reply to a bid from the line pana chart. A non-null resp.body() goes to
 * handleBidResponse.
 */
public class RegularLinePanaChartCallback implements Callback<String> {
    public final ActivityRegularLinePanaChart chart;

    public RegularLinePanaChartCallback(ActivityRegularLinePanaChart chart1) {
        chart = chart1;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> resp) {

        if (resp.isSuccessful()) {
            String responseBody = resp.body();
            if (responseBody != null) {
                try {
                    ActivityRegularLinePanaChart.handleBidResponse(chart, resp.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Empty body: show the message from the error body
                chart.status = "no";
                // Among replies, status is set to "no" on this null-body path and in the else branch below
                // too.
                chart.loader.dismissLoading();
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
            // Dismissed both before and inside the try, so the loader is closed even when reading
            // the error body fails.
            chart.status = "no";
            chart.loader.dismissLoading();
            try {
                chart.loader.dismissLoading();
                JSONObject jObjError = new JSONObject(resp.errorBody().string());
                Toast.makeText(chart, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        // Prints the throwable, resets status, dismisses the loader and shows its message.
        throwable.printStackTrace();
        chart.status = "no";
        chart.loader.dismissLoading();
        Toast.makeText(chart, String.valueOf(throwable.getMessage()), Toast.LENGTH_LONG).show();
    }
}
