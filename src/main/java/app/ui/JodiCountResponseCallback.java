package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityJodiCount;

import java.io.IOException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends successful replies to ActivityJodiCount.onJodiResponse. All exceptions are printed, not
 * rethrown.
 */
public class JodiCountResponseCallback implements ga.d_2<String> {

    public final ActivityJodiCount activity;
    public JodiCountResponseCallback(ActivityJodiCount activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {

        if (response.b()) {
            // When b() is true but b is null, the "message" field of c.z() is shown as a long
            // toast.
            if (response.b == null) {
                // requireNonNull throws NullPointerException at once if activity is null, before
                // anything else runs.
                Objects.requireNonNull(activity).loader.dismiss();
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
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                Log.i("onSuccess", response.b);
                String jsonresponse = response.b;

                try {
                    ActivityJodiCount.onJodiResponse(activity, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                // A parse or lookup failure lands in the catch, so no toast is shown, but the log
                // line below still runs.
                JSONObject jObjError = new JSONObject(response.c.z());

                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // On failure only the stack trace prints, and the loader is left as it is.
        t.printStackTrace();
    }
}
