/*
 * Handles the patti list reply for the star line single patti screen. The whole response is
 * printed and the progress dialog dismissed, and a successful reply with a body goes to
 * ActivityStarLineGameSinglePatti.onPattiListResponse. Unsuccessful or bodyless replies show the
 * "message" field of the error JSON as a toast, and network failures show the throwable's message.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineGameSinglePatti;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StarLineCallback implements Callback<String> {
    public final ActivityStarLineGameSinglePatti activity;

    public StarLineCallback(ActivityStarLineGameSinglePatti activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // Dismissed before any branch, so every reply closes the dialog; the later dismiss calls
        // repeat this.
        this.activity.progressDialog.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String body = response.body();

                try {
                    // Exceptions thrown while the screen handles the body are only printed.
                    ActivityStarLineGameSinglePatti.onPattiListResponse(this.activity, body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            this.activity.progressDialog.dismissLoading();
            System.out.println("dsegfff");

            try {
                // With no body, the message is read from response.errorBody().string() as JSON. JSON and IO
                // failures only print a trace.
                JSONObject error = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                Toast.makeText(this.activity, error.getString("message"), 1).show();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            this.activity.progressDialog.dismissLoading();

            try {
                this.activity.progressDialog.dismissLoading();
                System.out.println("dsegfff");
                // A null error body or a missing "message" throws into the catch below, so no
                // toast appears.
                JSONObject error = new JSONObject(response.errorBody().string());
                Toast.makeText(this.activity, error.getString("message"), 1).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Logged after either error branch, because only the body path returns early.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        this.activity.progressDialog.dismissLoading();
        // A null message is shown as the text "null" through String.valueOf.
        Toast.makeText(this.activity, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
    }
}
