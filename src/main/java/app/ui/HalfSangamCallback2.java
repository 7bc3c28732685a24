package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityHalfSangam;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class HalfSangamCallback2 implements ga.d_2<String> {
    public final ActivityHalfSangam activity;

    public HalfSangamCallback2(ActivityHalfSangam activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            if (response.b == null) {

                // Only this path resets bidInProgress to "no". The other branches here leave it
                // untouched.
                activity.bidInProgress = "no";
                activity.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    // The error text comes from the "message" field of the JSON in response.c.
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
                    // The loader is not dismissed on this branch. The raw body goes to
                    // handleBidResponse, and its exceptions are only printed.
                    ActivityHalfSangam.handleBidResponse(activity, confirmSendResponse);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning skips the empty-response log below, which both other paths reach.
                return;
            }

        } else {
            // Dismissed before parsing, so a body that is not JSON still closes the loader.
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Logged after both the empty-body path and the response.b()-false path.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}
