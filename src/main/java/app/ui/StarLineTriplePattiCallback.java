package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineGameTriplePatti;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StarLineTriplePattiCallback implements ga.d_2<String> {
    public final ActivityStarLineGameTriplePatti activity;

    public StarLineTriplePattiCallback(ActivityStarLineGameTriplePatti activity) {
        this.activity = activity;
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);
        // The loader closes before any check; the later dismiss calls only repeat it.
        activity.loader.dismiss();
        if (response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", response.b);
                String jsonResp = response.b;
                try {
                    // Parsing and display are left to handleResponse, and its exceptions are only
                    // printed.
                    ActivityStarLineGameTriplePatti.handleResponse(activity, jsonResp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here skips the trailing empty-response log.
                return;
            } else {
                activity.loader.dismiss();

                JSONObject errorJson = null;
                try {
                    // The toast is skipped when the error body cannot be read or parsed.
                    errorJson = new JSONObject(response.c.z());
                    Toast.makeText(activity, errorJson.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // On error replies the server's "message" is shown, and read or parse failures are
            // only printed.
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                JSONObject errorJson = new JSONObject(response.c.z());
                Toast.makeText(activity, errorJson.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This is logged after both the empty-body and error branches.
        Log.i("onEmptyResponse", "Returned empty response");
    }
}
