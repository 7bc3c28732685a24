/*
 * Receives the reply to a request made for ActivityKingGameFirstDigit. On a response it calls
 * activity.loader.a() first. It then either passes the String in response.b to
 * ActivityKingGameFirstDigit.parseWalletResponse, or parses the text from response.c.z() as JSON
 * and toasts its "message". On failure it prints the throwable and calls activity.loader.a().
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityKingGameFirstDigit;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GameFirstDigitCallback implements ga.d_2<String> {
    public final ActivityKingGameFirstDigit activity;

    public GameFirstDigitCallback(ActivityKingGameFirstDigit activity) {
        this.activity = activity;
    }

    // Handles the server response.
    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);

        activity.loader.a();

        if (response.b()) {

            // When response.b() is true but field b is null, the message is read from
            // response.c.z(). A malformed reply or a missing "message" is only printed.
            if (response.b == null) {
                activity.loader.a();
                try {
                    JSONObject jObjError = new JSONObject(response.c.z());
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                String body = (String) response.b;
                Log.i("onSuccess", body);
                try {

                    String result = (String) response.b;

                    // Any exception from parseWalletResponse is caught and printed, and no toast
                    // is shown.
                    ActivityKingGameFirstDigit.parseWalletResponse(activity, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here keeps the success path out of the "onEmptyResponse" log. That log
                // runs only on the null-body path and the response.b() false path.
                return;
            }
        } else {
            activity.loader.a();
            try {
                activity.loader.a();
                // Any failure reading the error text or its "message" is caught and printed, so no
                // toast appears.
                JSONObject errorObject = new JSONObject(response.c.z());
                Toast.makeText(activity, errorObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    // Handles a failed request.
    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
        activity.loader.a();
    }
}
