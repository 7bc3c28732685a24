package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularLinePanaChart;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Line pana chart response. A string body goes to loadDates. Otherwise the "message" field from
 * response.c.z() is toasted.
 */
public class ActivityRegularLinePanaChartCallback implements ga.d_2<String> {

    public final ActivityRegularLinePanaChart activity;

    public ActivityRegularLinePanaChartCallback(ActivityRegularLinePanaChart activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            String body = (String) response.b;
            if (body != null) {
                try {
                    ActivityRegularLinePanaChart.loadDates(activity, body);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Dismissed before the error body is read, so the loader closes even when parsing
                // fails.
                activity.loader.dismissLoading();
                try {
                    JSONObject object = new JSONObject(response.c.z());
                    Toast.makeText(activity, object.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // Runs before anything in the block can throw, so the loader always closes on this
                // path.
                activity.loader.dismissLoading();
                JSONObject jsonObject = new JSONObject(response.c.z());
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable throwable) {
        throwable.printStackTrace();
    }
}
