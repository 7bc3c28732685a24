package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityJodiCount;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response for ActivityJodiCount. A body goes to handleResponse; otherwise the
 * "message" from response.c.z() is shown as a toast.
 */
public class JodiCountCallback implements ga.d_2<String> {
    public final ActivityJodiCount activity;

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // This path shows the failure text but does not dismiss progress, which happens only in b.
        Toast.makeText(activity, "onFailure " + t.getMessage(), Toast.LENGTH_SHORT).show();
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
                    ActivityJodiCount.handleResponse(this.activity, serverResStr);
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

    public JodiCountCallback(ActivityJodiCount activityJodiCountEX) {
        this.activity = activityJodiCountEX;
    }
}
