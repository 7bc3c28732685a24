package app.ui;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads results into LoseGameFragment from the response body; exceptions from loadResults are
 * printed and swallowed.
 */
public class StatusResponseCallback implements ga.d_2<String> {
    public final LoseGameFragment fragment;
    public StatusResponseCallback(LoseGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);
        if (response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", (String) response.b);
                String jsonResponse2 = (String) response.b;
                try {
                    LoseGameFragment.loadResults(fragment, jsonResponse2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning skips the empty-response log below, which both failure branches still
                // reach.
                return;
            } else {
                System.out.println("dsegfff");
                JSONObject json = null;
                try {
                    // The error body is read as JSON with a "message" field; a parse or lookup
                    // failure is printed and no toast appears.
                    json = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(fragment.i(), json.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                System.out.println("dsegfff");
                JSONObject json = new JSONObject(response.c.z());
                Toast.makeText(fragment.i(), json.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.i("onEmptyResponse", "Returned empty response");
    }

    /**
     * Failures here are only printed; the user sees nothing.
     */
    @Override
    public void a(ga.b<String> call, Throwable throwable) {
        throwable.printStackTrace();
    }
}
