/*
 * Handles a deposit request's result for DepositRequestFragment through ga.d_2. Method a only
 * prints the throwable. In b, when response.b() is true and field b is non-null, the string goes
 * to handleResponse. Otherwise a JSON built from response.c.z() supplies a "message" toast.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositResponseCallback2 implements ga.d_2<String> {

    public final DepositRequestFragment host;

    public DepositResponseCallback2(DepositRequestFragment df) {
        this.host = df;
    }

    @Override
    public void a(ga.b<String> call, Throwable th) {
        th.printStackTrace();
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);
        JSONObject jSONObject2 = null;
        if (response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", response.b);
                try {
                    // Exceptions from the handler are printed and swallowed, and the early return
                    // skips the onEmptyResponse log below.
                    DepositRequestFragment.handleResponse(this.host, response.b);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                System.out.println("dsegfff");
                try {
                    if (response.c != null) {
                        // Parsing is skipped when c is null. A read or parse failure is printed
                        // and leaves jSONObject2 null, so no toast appears.
                        jSONObject2 = new JSONObject(response.c.z());
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                try {
                    if (jSONObject2 != null) {
                        Toast.makeText(this.host.i(), jSONObject2.getString("message"), 1).show();
                    }
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
            }
        } else {
            try {
                System.out.println("dsegfff");
                // Here c is used without a null check. Any exception, including one from
                // getString, is caught together and only printed.
                jSONObject2 = new JSONObject(response.c.z());
                Toast.makeText(this.host.i(), jSONObject2.getString("message"), 1).show();
            } catch (Exception e6) {
                e6.printStackTrace();
            }
        }
        // Reached from both non-handled branches, so this log line also follows the error-status
        // path.
        Log.i("onEmptyResponse", "Returned empty response");
    }
}
