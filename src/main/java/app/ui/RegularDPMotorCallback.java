/*
 * Receives the outcome of a request for ActivityRegularDPMotor through ga.d_2. Method a, given a
 * Throwable, prints it and closes the progress dialog without showing a message. Method b passes
 * the string in response.b to ActivityRegularDPMotor.handleResponse, or toasts the "message" value
 * parsed from response.c.z(). Progress is dismissed only on the other paths of b; when
 * handleResponse is called, this class leaves progress open.
 */
package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularDPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegularDPMotorCallback implements ga.d_2<String> {
    public final ActivityRegularDPMotor activity;

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // The stack trace is printed here, and progress is dismissed.
        t.printStackTrace();
        activity.progress.dismiss();
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            String jsonResponse = response.b;
            if (jsonResponse == null) {
                activity.progress.dismiss();
                JSONObject json = null;
                try {
                    // Because response.c and json are both checked for null, a missing error body
                    // shows nothing instead of throwing.
                    if (response.c != null) {
                        json = new JSONObject(response.c.z());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (json != null) {
                        Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                String serverResStr = response.b;
                try {
                    ActivityRegularDPMotor.handleResponse(this.activity, serverResStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.progress.dismiss();
            try {
                activity.progress.dismiss();
                // Here response.c is not checked. A null value throws and is caught, so no toast
                // is shown.
                JSONObject json = new JSONObject(response.c.z());
                Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public RegularDPMotorCallback(ActivityRegularDPMotor regularDPMotor) {
        this.activity = regularDPMotor;
    }
}
