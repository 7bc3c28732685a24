package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityWacSsg;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the SSG request result for ActivityWacSsg. Every path through b dismisses the activity's
 * loader before any other work.
 */
public class SsgResponseCallback implements ga.d_2<String> {
    public final ActivityWacSsg activity;

    public SsgResponseCallback(ActivityWacSsg activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);
        activity.loader.dismiss();

        if (response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", response.b);
                try {
                    // Any exception while handling the body is printed, not rethrown, so the
                    // callback never crashes here. The return also skips the trailing
                    // empty-response log.
                    ActivityWacSsg.handleResponse(activity, response.b);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                activity.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // noinspection ConstantConditions
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                // The error body is read as JSON with a "message" field. A body without that key
                // throws, the error is only printed, and no toast appears.
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Only prints the stack trace; the loader is not dismissed on this path.
        t.printStackTrace();
    }
}
