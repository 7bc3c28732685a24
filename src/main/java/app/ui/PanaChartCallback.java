package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegular52PanaChart;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives a String body and hands it to ActivityRegular52PanaChart.handleWalletResult. Failures
 * show the "message" key of the JSON in response.c.z().
 */
public class PanaChartCallback implements ga.d_2<String> {
    public final ActivityRegular52PanaChart activity;

    public PanaChartCallback(ActivityRegular52PanaChart activity) {
        this.activity = activity;
    }

    // Handles the server response.
    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // This runs on every response before branching. Some branches call progressDialog.a()
        // again.
        activity.progressDialog.a();
        if (response.b()) {
            if (response.b == null) {
                activity.progressDialog.a();
                // Parsing and reading "message" are in separate try blocks, so jObjError keeps its
                // null start value when parsing throws.
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {

                try {
                    String result = (String) response.b;
                    ActivityRegular52PanaChart.handleWalletResult(activity, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike the other callbacks, no path here logs "onEmptyResponse".
                return;
            }
        } else {
            activity.progressDialog.a();
            try {
                activity.progressDialog.a();
                JSONObject errorObject = new JSONObject(response.c.z());
                Toast.makeText(activity, errorObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    // Handles a failed request.
    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}
