package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineGameSinglePatti;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StarLineCallback implements ga.d_2<String> {
    public final ActivityStarLineGameSinglePatti activity;

    public StarLineCallback(ActivityStarLineGameSinglePatti activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);
        // This runs on every reply, before any branch.
        this.activity.progressDialog.dismiss();
        if (response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", (String)response.b);
                String body = (String)response.b;

                try {
                    // Failures inside onJodiResponse are caught, so a bad body only prints a
                    // trace.
                    ActivityStarLineGameSinglePatti.onJodiResponse(this.activity, body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This returns so that the empty-response log below runs only on the other paths.
                return;
            }
            this.activity.progressDialog.dismiss();
            System.out.println("dsegfff");

            try {
                // With no body, the message is read from response.c.z() as JSON. JSON and IO
                // failures only print a trace.
                JSONObject error = new JSONObject(response.c.z());
                Toast.makeText(this.activity, error.getString("message"), 1).show();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            this.activity.progressDialog.dismiss();

            try {
                this.activity.progressDialog.dismiss();
                System.out.println("dsegfff");
                // Read, parse and missing-"message" failures are caught by one handler here.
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
