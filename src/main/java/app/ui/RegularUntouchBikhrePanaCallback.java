package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularUntouchBikhrePana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the bid result for ActivityRegularUntouchBikhrePana. On failure it only prints the stack
 * trace.
 */
public class RegularUntouchBikhrePanaCallback implements ga.d_2<String> {

    public final ActivityRegularUntouchBikhrePana activity;

    public RegularUntouchBikhrePanaCallback(ActivityRegularUntouchBikhrePana   activity) {
        this.activity = activity;
    }

    @Override
    public void a(ga.b<String> call, Throwable th) {
        th.printStackTrace();
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        JSONObject jSONObject2 = null;
        if (response.b()) {
            // With a body, the result goes to handleBidResult. The loader is not dismissed on this
            // path here.
            if (response.b != null) {
                try {
                    ActivityRegularUntouchBikhrePana.handleBidResult(this.activity, response.b);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // submitting is reset to "no" only when response.b() is true and the body is null.
                // The other paths leave it as it was.
                this.activity.submitting = "no";
                this.activity.loader.dismiss();
                try {
                    // The message comes from response.c.z() as JSON. A parse failure leaves
                    // jSONObject2 null.
                    jSONObject2 = new JSONObject(response.c.z());
                } catch (JSONException e2) {
                    e2.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                try {
                    Toast.makeText(this.activity, jSONObject2.getString("message"), 1).show();
                    return;
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    return;
                }
            }
        } else {
            // When response.b() is false, the loader is dismissed and the "message" field of the
            // error JSON is toasted.
            this.activity.loader.dismiss();
            try {
                this.activity.loader.dismiss();
                jSONObject2 = new JSONObject(response.c.z());
                Toast.makeText(this.activity, jSONObject2.getString("message"), 1).show();
            } catch (Exception e6) {
                e6.printStackTrace();
            }
        }
    }
}
