/*
 * Handles a reply for ActivityRegularDPMotor through the ga callback interface. When response.b()
 * is false, the loader is hidden and the "message" from response.c.z() is toasted. Otherwise a
 * non-null response.b goes to ActivityRegularDPMotor.handleResponse. Each branch returns on its
 * own, and a failure only prints the trace and hides the loader.
 */
package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularDPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegularDPMotorResponseCallback implements ga.d_2<String> {
    public final ActivityRegularDPMotor activity;

    public RegularDPMotorResponseCallback(ActivityRegularDPMotor activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (!response.b()) {
            try {
                // The loader is hidden inside the try before parsing, so it closes even when the
                // text cannot be parsed.
                activity.loader.hide();
                JSONObject json = new JSONObject(response.c.z());
                Toast.makeText(activity, json.getString("message"), 1).show();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        String responseData = response.b;
        if (responseData != null) {
            try {
                // This class does not hide the loader on this path.
                ActivityRegularDPMotor.handleResponse(activity, responseData);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // A null body hides the loader, then shows the "message" from response.c.z() when an
        // error body is present.
        activity.loader.hide();
        // With no response.c there is nothing to read, so the method ends with the loader hidden
        // and no toast.
        if (response.c == null) {
            return;
        }
        JSONObject errorJson = null;
        try {
            errorJson = new JSONObject(response.c.z());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            Toast.makeText(activity, errorJson.getString("message"), 1).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
        // A failure shows no toast.
        activity.loader.hide();
    }
}
