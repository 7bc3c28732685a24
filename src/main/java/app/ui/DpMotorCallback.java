package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityDPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response of the dates request for ActivityDPMotor. On failure it only prints the
 * stack trace and leaves the loader showing.
 */
public class DpMotorCallback implements ga.d_2<String> {

    public final ActivityDPMotor activity;

    public DpMotorCallback(ActivityDPMotor   activity) {
        this.activity = activity;
    }

    @Override
    public void a(ga.b<String> call, Throwable th) {
        th.printStackTrace();
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Three outcomes: response.b() false, true with a null body, or true with a body. Only the
        // last one reaches handleDatesResponse.
        if (response.b()) {
            String str = response.b;
            if (str == null) {
                // The loader is dismissed only on the error paths. The body path leaves it to
                // handleDatesResponse.
                this.activity.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject jSONObject = null;
                try {
                    // The error text is read from response.c.z() as JSON under the key "message".
                    // A parse failure leaves jSONObject null.
                    jSONObject = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // Toast duration 1 is LENGTH_LONG.
                    Toast.makeText(this.activity, jSONObject.getString("message"), 1).show();
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
                return;
            }
            Log.i("onSuccess", str);
            try {
                ActivityDPMotor.handleDatesResponse(this.activity, response.b);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            return;
        }
        try {
            this.activity.loader.dismiss();
            JSONObject jSONObject3 = new JSONObject(response.c.z());
            Toast.makeText(this.activity, jSONObject3.getString("message"), 1).show();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
