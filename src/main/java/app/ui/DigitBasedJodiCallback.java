package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityDigitBasedJodi;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class DigitBasedJodiCallback implements ga.d_2<String> {

    public final ActivityDigitBasedJodi activity;

    public DigitBasedJodiCallback(ActivityDigitBasedJodi activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        this.activity.loadingDialog.dismiss();
        if (response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", response.b);
                String body = response.b;

                try {
                    // Failures inside onWalletResponse are caught, so a bad body only prints a
                    // trace.
                    ActivityDigitBasedJodi.onWalletResponse(this.activity, body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This returns so that the empty-response log below runs only on the other paths.
                return;
            }
            this.activity.loadingDialog.dismiss();
            JSONObject error = null;

            try {
                // With no body, the message is read from response.c.z() as JSON.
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
            this.activity.loadingDialog.dismiss();

            try {
                // Read and parse failures share one handler here, unlike the branch above.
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
