package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivitySPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SpMotorCallback implements ga.d_2<String> {
    public final ActivitySPMotor activity;

    public SpMotorCallback(ActivitySPMotor activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", (String)response.b);
                String body = (String)response.b;

                try {
                    // Failures inside handleBidResponse are caught, so a bad body only prints a
                    // trace.
                    ActivitySPMotor.handleBidResponse(this.activity, body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This returns so that the empty-response log below runs only on the other paths.
                return;
            }
            // dataFlag becomes "no" only when the reply has no body, and it is set before the
            // error message is read.
            this.activity.dataFlag = "no";
            this.activity.loadingHelper.dismiss();
            System.out.println("dsegfff");
            JSONObject error = null;

            try {
                // The error text is taken from response.c.z() and parsed as JSON.
                error = new JSONObject(response.c.z());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                Toast.makeText(this.activity, error.getString("message"), 1).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            this.activity.loadingHelper.dismiss();

            try {
                this.activity.loadingHelper.dismiss();
                // Read, parse and missing-"message" failures share one handler here.
                JSONObject error = new JSONObject(response.c.z());
                Toast.makeText(this.activity, error.getString("message"), 1).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}
