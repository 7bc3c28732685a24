/*
 * Callback implementing ga.d_2<String> for ActivityRegularDPMotor. Method b closes the activity's
 * loader first. When response.b() returns true and the field response.b is non-null, b hands that
 * string to ActivityRegularDPMotor.onMotorResponse. Otherwise it parses the string from
 * response.c.z() as JSON and toasts its "message" field. Method a prints the throwable, closes the
 * loader and toasts the throwable's message.
 */
package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularDPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class DpMotorResponseCallback implements ga.d_2<String> {
    public final ActivityRegularDPMotor activity;
    public DpMotorResponseCallback(ActivityRegularDPMotor activity) {
        this.activity = activity;
    }
    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Dismissing before any branching means the loader closes even when the later parsing
        // throws.
        activity.loader.dismiss();
        if (response.b()) {
            if (response.b == null) {
                activity.loader.dismiss();

                JSONObject jObjError = null;
                try {
                    // When response.c is null, nothing is shown and the method ends without a
                    // message.
                    if (response.c != null) {
                        jObjError = new JSONObject(response.c.z());
                        Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                String jsonresponse = response.b;
                try {
                    ActivityRegularDPMotor.onMotorResponse(activity, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                // Every exception here, including one from a null response.c or a missing
                // "message" key, is caught and printed.
                JSONObject jObjError = new JSONObject(response.c.z());

                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // On failure the stack trace prints, the loader is closed and the error is shown.
        t.printStackTrace();
        activity.loader.dismiss();
        // String.valueOf turns a null message into the text "null", so makeText never receives
        // null.
        Toast.makeText(activity, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
    }
}
