/*
 * Implements ga.d_2<String> for ActivityRegularSPMotor: b receives the call and a response, and a
 * receives the call and a Throwable. When response.b() is true and response.b is not null, that
 * string goes to ActivityRegularSPMotor.parseResponse. Otherwise activity.loader is dismissed and,
 * when the text from response.c.z() parses as JSON, its "message" field is toasted. a prints the
 * throwable, dismisses the loader and toasts its message.
 */
package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularSPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegularSpMotorResponseCallback implements ga.d_2<String> {
    public final ActivityRegularSPMotor activity;

    public RegularSpMotorResponseCallback(ActivityRegularSPMotor activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            String result = response.b;
            if (result != null) {
                try {
                    // Exceptions from parseResponse are only printed, and the loader is not
                    // dismissed on this path.
                    ActivityRegularSPMotor.parseResponse(activity, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.loader.dismiss();
                // jObjError stays null when response.c is null or its text does not parse, and
                // then no toast is shown.
                JSONObject jObjError = null;
                try {
                    if (response.c != null) {
                        // IOException is caught because z() is declared to throw it; JSONObject's
                        // constructor only throws JSONException.
                        jObjError = new JSONObject(response.c.z());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                if (jObjError != null) {
                    try {
                        Toast.makeText(activity, jObjError.getString("message"), 1).show();
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                return;
            }
        } else {
            try {
                activity.loader.dismiss();
                // There is no null check on response.c here; any exception from that is caught and
                // printed.
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(activity, jObjError.getString("message"), 1).show();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable throwable) {
        throwable.printStackTrace();
        activity.loader.dismiss();
        // String.valueOf shows "null" for a missing message; 1 is Toast.LENGTH_LONG.
        Toast.makeText(activity, String.valueOf(throwable.getMessage()), 1).show();
    }
}
