package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularPannaDifference;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Here the loader is dismissed only on the two error paths. A non-null body goes to
 * handleDatesResponse without a dismiss.
 */
public class PannaDifferenceCallback implements ga.d_2<String> {
    public final ActivityRegularPannaDifference activity;

    public PannaDifferenceCallback(ActivityRegularPannaDifference activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            if (response.b == null) {
                activity.loader.dismiss();
                JSONObject jObjError = null;
                try {
                    // The error text is read from the JSON in response.c and must carry a
                    // "message" field.
                    jObjError = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } else {
                try {
                    final String confirmSendResponse = response.b;
                    // The raw body is passed unchanged. Any exception is only printed.
                    ActivityRegularPannaDifference.handleDatesResponse(activity, confirmSendResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            try {
                // Dismissed before parsing, so the loader closes even when the error body is not
                // JSON.
                activity.loader.dismiss();
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failures are only printed. The loader is not touched here.
     */
    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}
