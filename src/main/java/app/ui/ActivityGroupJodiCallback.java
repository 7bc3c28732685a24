package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityGroupJodi;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import ga.b;
import ga.d_2;
import ga.n_2;

/**
 * Passes a non-null body to ActivityGroupJodi.handleResponse, otherwise shows the "message" field
 * from response.c.z(). The loader is dismissed first.
 */
public class ActivityGroupJodiCallback implements d_2<String> {


    @Override
    public void b(b<String> call, n_2<String> response) {
        activity.loader.dismiss();
        if (response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", response.b);
                try {
                    // Errors from handleResponse are only printed. The return below still skips
                    // the empty-response log.
                    ActivityGroupJodi.handleResponse(activity, response.b);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                return;
            } else {
                // A null body when response.b() is true is treated like an error reply.
                activity.loader.dismiss();
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, jObjError.getString("message"), 1).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {
            activity.loader.dismiss();
            try {
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(activity, jObjError.getString("message"), 1).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Logged only after the error branches, since a non-null body returns earlier.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void a(b<String> call, Throwable t) {
        // Only the stack trace is printed, and no message is shown.
        t.printStackTrace();
    }

    public ActivityGroupJodiCallback(ActivityGroupJodi activity) {
        this.activity = activity;
    }

    public final ActivityGroupJodi activity;
}
