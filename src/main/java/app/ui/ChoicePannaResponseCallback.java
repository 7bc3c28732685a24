/*
 * Handles the reply to a bet submission on the choice panna screen. When response.b() is true and
 * response.b is non-null, the body is logged and passed to ActivityChoicePanna.onBetResponse. Any
 * other reply, and any failure, sets submitState to "no" and hides the loader. It then shows a
 * toast whenever a message can be read.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityChoicePanna;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoicePannaResponseCallback implements ga.d_2<String> {
    public final ActivityChoicePanna activity;

    public ChoicePannaResponseCallback(ActivityChoicePanna activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (!response.b()) {
            activity.submitState = "no";
            activity.loader.hide();
            try {
                activity.loader.hide();
                JSONObject json = new JSONObject(response.c.z());
                // Toast duration 1 is Toast.LENGTH_LONG. A missing "message" key, or any other
                // exception, is only printed, so no toast appears.
                Toast.makeText(activity, json.getString("message"), 1).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.b != null) {
            Log.i("onSuccess", response.b);
            try {
                ActivityChoicePanna.onBetResponse(this.activity, response.b);
                // This return, like the one after a printed exception, skips the onEmptyResponse
                // log at the end.
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            // This null-body branch resets submitState to "no", as the branch where response.b()
            // is false does.
            activity.submitState = "no";
            activity.loader.hide();
            System.out.println("dsegfff");
            JSONObject errorJson = null;
            try {
                // Unlike the first branch, this one checks for null. If response.c is absent,
                // errorJson stays null and no toast is shown.
                if (response.c != null) errorJson = new JSONObject(response.c.z());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (errorJson != null) Toast.makeText(activity, errorJson.getString("message"), 1).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Only the first and third branches reach this log, so "Returned empty response" is also
        // written for error replies.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
        activity.submitState = "no";
        activity.loader.hide();
        // String.valueOf turns a null exception message into the text "null", so the toast still
        // appears.
        Toast.makeText(activity, String.valueOf(t.getMessage()), 1).show();
    }
}
