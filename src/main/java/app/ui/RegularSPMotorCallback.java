/*
 * Implements ga.d_2 for ActivityRegularSPMotor: a handles a thrown failure and b a completed
 * reply, and both start by dismissing the loader. In b, when response.b() is false, JSON read from
 * response.c.z() supplies the toast text. When it is true, a non-null field b goes to
 * handleBidResponse. A null b falls back to the same error toast plus an onEmptyResponse log.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularSPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the bid response for ActivityRegularSPMotor. On failure it closes the loader and shows
 * the error.
 */
public class RegularSPMotorCallback implements ga.d_2<String> {

    public final ActivityRegularSPMotor activity;

    public RegularSPMotorCallback(ActivityRegularSPMotor   activity) {
        this.activity = activity;
    }

    @Override
    public void a(ga.b<String> call, Throwable th) {
        th.printStackTrace();
        this.activity.loader.dismiss();
        // String.valueOf turns a null message into the text "null" instead of failing.
        Toast.makeText(this.activity, String.valueOf(th.getMessage()), 1).show();
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        this.activity.loader.dismiss();
        JSONObject jSONObject2 = null;
        if (!response.b()) {
            try {
                // Here c is used unchecked. Any exception, including NullPointerException, is
                // caught and printed without a toast.
                jSONObject2 = new JSONObject(response.c.z());
                Toast.makeText(this.activity, jSONObject2.getString("message"), 1).show();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (response.b != null) {
            try {
                ActivityRegularSPMotor.handleBidResponse(this.activity, response.b);
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        } else {
            try {
                if (response.c != null) {
                    jSONObject2 = new JSONObject(response.c.z());
                }
            } catch (JSONException | IOException e5) {
                e5.printStackTrace();
            }
            try {
                if (jSONObject2 != null) {
                    Toast.makeText(this.activity, jSONObject2.getString("message"), 1).show();
                }
            } catch (JSONException e6) {
                e6.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }
}
