package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularPannaFamily;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response for ActivityRegularPannaFamily. A body goes to handleResponse; otherwise
 * the "message" from response.c.z() is shown as a toast.
 */
public class RegularPannaFamilyCallback implements ga.d_2<String> {
    public final ActivityRegularPannaFamily activity;

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // The stack trace is only printed here, and progress stays open.
        t.printStackTrace();
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Dismissed first, so every path through this method closes the dialog.
        activity.progress.dismiss();
        if (response.b()) {
            String jsonResponse = response.b;
            if (jsonResponse == null) {
                JSONObject json = null;
                try {
                    json = new JSONObject(response.c.z());
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This log is written only when response.b() is true and the body is null.
                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                String serverResStr = response.b;
                try {
                    ActivityRegularPannaFamily.handleResponse(this.activity, serverResStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                JSONObject json = new JSONObject(response.c.z());
                Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public RegularPannaFamilyCallback(ActivityRegularPannaFamily activityRegularPannaFamily) {
        this.activity = activityRegularPannaFamily;
    }

}
