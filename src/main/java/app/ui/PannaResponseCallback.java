/*
 * Callback implementing ga.d_2<String> for ActivityChoicePanna. When response.b() returns true and
 * response.b is non-null, method b sends that string to ActivityChoicePanna.onDatesResponse.
 * Otherwise it dismisses the activity's loader and toasts the "message" field of JSON parsed from
 * response.c.z(). Method a prints the throwable and dismisses the loader.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityChoicePanna;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PannaResponseCallback implements ga.d_2<String> {

    public final ActivityChoicePanna activity;

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            if (response.b == null) {
                activity.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    // When response.c is null or its text fails to parse, jObjError stays null and
                    // the toast is skipped.
                    if (response.c != null) jObjError = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                // The loader is not dismissed on this path.
                Log.i("onSuccess", response.b);

                String jsonresponse = response.b;
                try {
                    ActivityChoicePanna.onDatesResponse(activity, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {

            try {
                // The loader is dismissed before parsing, so it closes even if response.c is null
                // and the parse throws.
                activity.loader.dismiss();
                JSONObject jObjError = new JSONObject(response.c.z());

                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The activity is the only state this callback holds.
     */
    public PannaResponseCallback (ActivityChoicePanna activity) {
        this.activity = activity;
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // On failure the stack trace prints and the loader is dismissed.
        t.printStackTrace();
        activity.loader.dismiss();
    }
}
