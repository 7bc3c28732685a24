package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.PrimeJodiGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the string response for PrimeJodiGamesEX. The loading helper is hidden first, so it
 * closes on every path, including success.
 */
public class PrimeJodiResponseCallback2 implements ga.d_2<String> {
    public final PrimeJodiGamesEX activity;

    public PrimeJodiResponseCallback2(PrimeJodiGamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);
        activity.loadingHelper.hide();
        // When response.b() is false, response.c.z() is parsed as JSON and its "message" is shown
        // as a long toast (duration 1). Parse failures are only printed.
        if (!response.b()) {
            activity.loadingHelper.hide();
            try {
                System.out.println("dsegfff");
                JSONObject json = new JSONObject(response.c.z());
                Toast.makeText(activity, json.getString("message"), 1).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.b != null) {
            Log.i("onSuccess", response.b);
            try {
                // Both outcomes return, so the "onEmptyResponse" log runs only after the two
                // branches that show a message.
                PrimeJodiGamesEX.handleWalletResponse(activity, response.b);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            activity.loadingHelper.hide();
            System.out.println("dsegfff");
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
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}
