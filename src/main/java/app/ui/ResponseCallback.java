package app.ui;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes the raw JSON to LoseHistoryFragment.loadOrders when response.b() is true and response.b
 * is not null.
 */
public class ResponseCallback implements ga.d_2<String> {

    public final LoseHistoryFragment host;

    public ResponseCallback(LoseHistoryFragment host) {
        this.host = host;
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Failures are only logged; the fragment shows no message.
        t.printStackTrace();
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);
        // On false, the "message" from the error body in response.c.z() is toasted; a body that
        // cannot be read or parsed is only logged.
        if (!response.b())

        {
            try {
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.c.z());
                    Toast.makeText(host.i(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");

        } else {
            if (response.b != null) {
                Log.i("onSuccess", response.b);

                String jsonResponse = response.b;
                try {

                    // Any exception from loadOrders is logged here and not rethrown.
                    LoseHistoryFragment.loadOrders(host, jsonResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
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
                    Toast.makeText(host.i(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        }
    }
}
