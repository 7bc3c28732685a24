package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivitySPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives a String body and hands it to ActivitySPMotor.handleWalletResponse. Failures show the
 * "message" key of the JSON in response.c.z().
 */
public class SPMotorCallback implements ga.d_2<String> {
    public final ActivitySPMotor activity;

    public SPMotorCallback(ActivitySPMotor activity) {
        this.activity = activity;
    }

    // Handles the server response.
    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);

        // This runs before any branch, so loadingHelper.a() is called on every response. The
        // branches call it again.
        activity.loadingHelper.a();

        if (response.b()) {

            // Here response.b() is true but the body is null, so the message comes from
            // response.c.z().
            if (response.b == null) {
                activity.loadingHelper.a();
                try {
                    JSONObject jObjError = new JSONObject(response.c.z());
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {

                String body = (String) response.b;
                Log.i("onSuccess", body);
                try {

                    String result = (String) response.b;

                    // Exceptions from handleWalletResponse are caught and printed. Nothing is
                    // shown to the user from here.
                    ActivitySPMotor.handleWalletResponse(activity, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This return keeps the "onEmptyResponse" log for the error paths only.
                return;
            }
        } else {
            activity.loadingHelper.a();
            try {
                activity.loadingHelper.a();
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
    }
}
