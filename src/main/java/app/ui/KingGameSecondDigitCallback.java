/*
 * Handles a request result for the ActivityKingGameSecondDigit screen, dismissing the activity's
 * loader first. When the reply's check passes and its string is present, the string is logged and
 * passed to the activity's handleWalletResponse. Otherwise a JSON object is built from the string
 * returned by response.c.z(), and its "message" field is shown as a toast. Any exception on these
 * paths is printed and swallowed.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityKingGameSecondDigit;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import ga.b;
import ga.d_2;
import ga.n_2;

public class KingGameSecondDigitCallback implements d_2<String> {

    @Override
    public void b(b<String> call, n_2<String> response) {
        // The whole reply object is printed to standard output before any check.
        System.out.println(response);
        activity.loader.dismiss();
        if(response.b()) {
            if(response.b != null) {
                Log.i("onSuccess", response.b);
                try {
                    // Exceptions from the handler are printed only, so a malformed reply shows
                    // nothing.
                    ActivityKingGameSecondDigit.handleWalletResponse(activity, response.b);
                } catch(Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                activity.loader.dismiss();
                try {
                    // JSONException, IOException and RuntimeException are all only printed, so a
                    // failed read leaves no toast.
                    JSONObject jObjError = new JSONObject(response.c.z());
                    Toast.makeText(activity, jObjError.getString("message"), 1).show();
                } catch(JSONException e) {
                    e.printStackTrace();
                } catch(IOException | RuntimeException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(activity, jObjError.getString("message"), 1).show();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        // Logged after either error branch; the success path returns before reaching it.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void a(b<String> call, Throwable t) {
        // The stack trace is printed, the loader is dismissed and a message is shown.
        t.printStackTrace();
        activity.loader.dismiss();
        Toast.makeText(activity, "Network error, please try again", 1).show();

    }

    public KingGameSecondDigitCallback(ActivityKingGameSecondDigit activity) {
        this.activity = activity;
    }

    public final ActivityKingGameSecondDigit activity;
}
