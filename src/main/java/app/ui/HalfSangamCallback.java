package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityHalfSangam;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class HalfSangamCallback implements ga.d_2<String> {

    public final ActivityHalfSangam activity;

    public HalfSangamCallback(ActivityHalfSangam activity) {
        this.activity = activity;
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // A successful response with no body takes the same toast path as a failed one.
        if (response.b()) {
            if (response.b == null) {
                activity.loader.dismissLoading();
                try {
                    JSONObject errorBody = new JSONObject(response.c.z());
                    Toast.makeText(activity, errorBody.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                String body = response.b;
                try {
                    // Errors from handleDatesResponse are caught and logged, so they never leave
                    // this callback.
                    ActivityHalfSangam.handleDatesResponse(activity, body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                activity.loader.dismissLoading();
                JSONObject errorBody = new JSONObject(response.c.z());
                // Only the "message" key is shown. If the error JSON cannot be read or lacks that
                // key, no toast appears.
                Toast.makeText(activity, errorBody.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
