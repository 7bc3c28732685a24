package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ABR100GamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the wallet result for ABR100GamesEX. It checks cases in order with early returns: first
 * response.b() being false, then a null response.b, then the normal body.
 */
public class Abr100Callback implements ga.d_2<String> {
    public final ABR100GamesEX activity;

    public Abr100Callback(ABR100GamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        activity.loader.dismiss();

        // When response.b() is false, any message comes from the JSON in response.c.
        if (!response.b()) {
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // A null body with a true response.b() still reads its message from response.c.
        if (response.b == null) {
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
                // noinspection ConstantConditions
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }

        try {
            // Reached only when response.b() is true and response.b is non-null. Handler
            // exceptions are printed, not rethrown.
            ABR100GamesEX.handleWalletResponse(activity, response.b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Only prints the stack trace; the loader is not dismissed here.
        t.printStackTrace();
    }
}
