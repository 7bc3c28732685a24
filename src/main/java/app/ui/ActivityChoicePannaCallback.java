/*
 * Receives the outcome of a request for ActivityChoicePanna through the two methods of ga.d_2.
 * Method a, given a Throwable, closes the loader and toasts the throwable's message. Method b
 * closes the loader and then takes one of two paths: it hands the string in response.b to
 * ActivityChoicePanna.onWalletResponse, or it parses response.c.z() as JSON and toasts its
 * "message" value. Every exception from parsing or from the handler is printed and swallowed, so
 * neither method throws back to its caller.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityChoicePanna;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityChoicePannaCallback implements ga.d_2<String> {
    public final ActivityChoicePanna panna;

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // The stack trace is printed, the loader is closed and the error is shown.
        t.printStackTrace();
        panna.loader.dismiss();
        Toast.makeText(panna, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);
        // The loader is dismissed before any branch, so it closes on every path through b,
        // whatever response.b() returns.
        panna.loader.dismiss();
        if (response.b()) {
            String jsonResponse = response.b;

            if (jsonResponse == null) {
                panna.loader.dismiss();
                try {
                    // When response.c is null, nothing is shown and control falls through to the
                    // empty-response log.
                    if (response.c != null) {
                        JSONObject json = new JSONObject(response.c.z());
                        Toast.makeText(panna, json.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Log.i("onSuccess", jsonResponse);
                String serverResStr = response.b;
                try {
                    ActivityChoicePanna.onWalletResponse(this.panna, serverResStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning skips the empty-response log, so that log is written only when
                // response.b() is false or the string in response.b is null.
                return;
            }
        } else {
            panna.loader.dismiss();
            try {
                panna.loader.dismiss();
                // A null response.c, or a body without a "message" key, throws here; the catch
                // below prints it and no toast appears.
                JSONObject json = new JSONObject(response.c.z());
                Toast.makeText(panna, json.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.i("onEmptyResponse", "Returned empty response");
    }

    public ActivityChoicePannaCallback(ActivityChoicePanna activityChoicePannaEX) {
        this.panna = activityChoicePannaEX;
    }
}
