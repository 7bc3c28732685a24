package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ABRCutGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AbrCutCallback implements ga.d_2<String> {
    public final ABRCutGamesEX activity;

    public AbrCutCallback(ABRCutGamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        ABRCutGamesEX activity = this.activity;
        if (response.b()) {
            // An empty success body resets submitState to "no" and shows the server's "message"
            // from the error body.
            if (response.b == null) {
                activity.submitState = "no";
                activity.loader.dismiss();
                JSONObject errorJson = null;
                try {
                    // errorJson stays null if the error body cannot be read or parsed.
                    errorJson = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, errorJson.getString("message"), Toast.LENGTH_LONG).show();
                    // Both paths return, so an empty body never reaches onBetResponse.
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            try {
                // Handler exceptions are printed, and the loader is left to onBetResponse.
                ABRCutGamesEX.onBetResponse(activity, response.b);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // On error replies the "message" field is shown, and any read or parse failure is only
            // printed.
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                JSONObject errorJson = new JSONObject(response.c.z());
                Toast.makeText(activity, errorJson.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
