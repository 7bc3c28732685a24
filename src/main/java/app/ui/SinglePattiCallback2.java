package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.SinglePattiGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the jodi list result for SinglePattiGamesEX. b dismisses the progress dialog before any
 * other work.
 */
public class SinglePattiCallback2 implements ga.d_2<String> {
    public final SinglePattiGamesEX activity;

    public SinglePattiCallback2(SinglePattiGamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);
        activity.progressDialog.dismiss();

        if (response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", response.b);
                try {
                    // Any exception from parsing is printed, not rethrown. The return skips the
                    // trailing empty-response log.
                    SinglePattiGamesEX.parseJodiList(activity, response.b);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                activity.progressDialog.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    // The parse and the toast share one try block, so a body that is not JSON
                    // skips the toast entirely.
                    jObjError = new JSONObject(response.c.z());

                    // noinspection ConstantConditions
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.progressDialog.dismiss();
            try {

                activity.progressDialog.dismiss();
                System.out.println("dsegfff");
                // The error body must be JSON with a "message" field; otherwise the exception is
                // only printed.
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Only prints the stack trace; the dialog is not dismissed on this path.
        t.printStackTrace();
    }
}
