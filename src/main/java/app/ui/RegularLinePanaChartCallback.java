package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularLinePanaChart;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to a bid from the line pana chart. A non-null resp.b goes to
 * handleBidResponse.
 */
public class RegularLinePanaChartCallback implements ga.d_2<String> {
    public final ActivityRegularLinePanaChart chart;

    public RegularLinePanaChartCallback(ActivityRegularLinePanaChart chart1) {
        chart = chart1;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> resp) {

        if (resp.b()) {
            String responseBody = resp.b;
            if (responseBody != null) {
                try {
                    ActivityRegularLinePanaChart.handleBidResponse(chart, resp.b);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Empty body: show the message from the error body
                chart.status = "no";
                // status is set to "no" only on this null-body path. The else branch below leaves
                // it unchanged.
                chart.loader.dismiss();
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(resp.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(chart, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Dismissed both before and inside the try, so the loader is closed even when reading
            // the error body fails.
            chart.loader.dismiss();
            try {
                chart.loader.dismiss();
                JSONObject jObjError = new JSONObject(resp.c.z());
                Toast.makeText(chart, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable throwable) {
        // Only prints the throwable. Neither the loader nor status is touched.
        throwable.printStackTrace();
    }
}
