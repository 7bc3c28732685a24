package app.ui;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends successful replies to AutomaticDepositFragment.onDepositResponse. No loader is touched
 * here, and every exception is printed, not rethrown.
 */
public class DepositResponseCallback implements ga.d_2<String> {
    public final AutomaticDepositFragment host;

    public DepositResponseCallback(AutomaticDepositFragment host) {
        this.host = host;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            // When b() is true but b is null, the "message" field of c.z() is shown as a long
            // toast instead.
            if (response.b == null) {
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
            } else {
                Log.i("onSuccess", response.b);
                String jsonresponce = response.b;
                try {
                    AutomaticDepositFragment.onDepositResponse(host, jsonresponce);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // If parsing or getString fails, the toast is skipped, but the log line below
                // still runs.
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(host.i(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }

    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // On failure only the stack trace prints.
        t.printStackTrace();
    }
}
