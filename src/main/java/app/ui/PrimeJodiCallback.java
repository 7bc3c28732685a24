package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.PrimeJodiGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the bet response for PrimeJodiGamesEX. A body goes to handleBetResponse; otherwise the
 * "message" from response.c.z() is shown as a toast.
 */
public class PrimeJodiCallback implements ga.d_2<String> {
    public final PrimeJodiGamesEX activity;

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // The stack trace is only printed here, and loadingHelper is left as it is.
        t.printStackTrace();
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            String jsonResponse = response.b;
            if (jsonResponse == null) {
                // submitState is set back to "no" only on this path.
                activity.submitState = "no";
                activity.loadingHelper.dismiss();
                System.out.println("dsegfff");
                JSONObject json = null;
                try {
                    json = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Log.i("onSuccess", jsonResponse);
                String serverResStr = response.b;

                try {
                    PrimeJodiGamesEX.handleBetResponse(this.activity, serverResStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here skips the empty-response log, so that log runs only when the body
                // is null or response.b() is false.
                return;
            }
        } else {
            activity.loadingHelper.dismiss();
            try {
                activity.loadingHelper.dismiss();
                JSONObject json = new JSONObject(response.c.z());
                Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    public PrimeJodiCallback(PrimeJodiGamesEX primeJodiGamesEX) {
        this.activity = primeJodiGamesEX;
    }
}
