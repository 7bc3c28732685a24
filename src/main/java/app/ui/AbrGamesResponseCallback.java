package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ABR100GamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands a successful dates response to ABR100GamesEX.parseDatesResponse.
 */
public class AbrGamesResponseCallback implements ga.d_2<String> {
    public final ABR100GamesEX activity;

    public AbrGamesResponseCallback(ABR100GamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // This class dismisses the loader only on the empty-body and error-status paths.
        if (response.b()) {
            String result = response.b;
            if (result != null) {
                try {
                    ABR100GamesEX.parseDatesResponse(activity, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.loader.dismiss();
                try {
                    // Reads the error body as JSON and toasts its "message" field. A duration of 1
                    // is Toast.LENGTH_LONG.
                    JSONObject jObjError = new JSONObject(response.c.z());
                    Toast.makeText(activity, jObjError.getString("message"), 1).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                return;
            }
        } else {
            try {
                activity.loader.dismiss();
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(activity, jObjError.getString("message"), 1).show();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable throwable) {
        // A network failure is only printed, and the loader is left as it is.
        throwable.printStackTrace();
    }
}
