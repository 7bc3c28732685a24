/*
 * Handles a string reply for ActivityRegularSPMotor and dismisses the loader first. When
 * response.b() is true, a non-null response.b goes to ActivityRegularSPMotor.parseResponse. In
 * every other case it tries to show, as a long toast, the "message" field of the JSON read from
 * response.c.z().
 */
package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularSPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SpMotorResultCallback implements ga.d_2<String> {
    public final ActivityRegularSPMotor activity;

    public SpMotorResultCallback(ActivityRegularSPMotor activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        activity.loader.dismissLoading();
        if (response.b()) {
            String responseString = response.b;
            if (responseString != null) {
                try {
                    ActivityRegularSPMotor.parseResponse(activity, responseString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.loader.dismissLoading();
                try {
                    // With response.c null, "{}" is parsed instead, getString("message") throws
                    // JSONException, which is caught below, and no toast shows.
                    JSONObject jObjError = new JSONObject(response.c != null ? response.c.z() : "{}");
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loader.dismissLoading();
            try {
                activity.loader.dismissLoading();
                JSONObject jObjError = new JSONObject(response.c.z());
                // Any exception here, including one from response.c, is caught and printed.
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Only prints the throwable's stack trace; the loader is not touched.
        t.printStackTrace();
    }
}
