package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegular77Pana9CutChart;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the wallet response for the 77 Pana 9 Cut chart. Body parsing is left to
 * onWalletResponse.
 */
public class Pana9CutResponseCallback implements ga.d_2<String> {

    public final ActivityRegular77Pana9CutChart activity;

    public Pana9CutResponseCallback(ActivityRegular77Pana9CutChart activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Hidden first so the indicator is dismissed whichever branch runs.
        activity.loadingHelper.hide();
        if (response.b()) {
            String responseBody = response.b;
            if (responseBody != null) {
                // Any exception from the wallet handler is only printed, so the screen keeps its
                // previous state.
                try {
                    ActivityRegular77Pana9CutChart.onWalletResponse(activity, responseBody);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.loadingHelper.hide();
                // With response.b() true but no body, the toast text comes from the "message"
                // field of the JSON read from response.c.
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
            }
        } else {
            activity.loadingHelper.hide(); // Hide loading indicator
            try {
                activity.loadingHelper.hide();
                // Any failure to read or parse the error JSON is swallowed, so no toast appears.
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Transport failures only print the trace; the user sees nothing.
     */
    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}
