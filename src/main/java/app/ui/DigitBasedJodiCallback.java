/*
 * Handles the reply to a request made from the digit-based jodi screen. A successful reply with a
 * body goes to ActivityDigitBasedJodi.onWalletResponse. Other replies show the "message" field of
 * the error JSON as a toast. The screen's loading dialog is dismissed on every reply path, and a
 * network failure shows the throwable's message.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityDigitBasedJodi;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class DigitBasedJodiCallback implements Callback<String> {

    public final ActivityDigitBasedJodi activity;

    public DigitBasedJodiCallback(ActivityDigitBasedJodi activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed before branching so the dialog closes whatever the outcome; the later dismiss
        // calls repeat it.
        this.activity.loadingDialog.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String body = response.body();

                try {
                    // Exceptions thrown while the screen processes the body are only printed, so a
                    // malformed body leaves the screen with no message.
                    ActivityDigitBasedJodi.onWalletResponse(this.activity, body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Reached only when the call succeeded but the body is null.
            this.activity.loadingDialog.dismissLoading();
            JSONObject error = null;

            try {
                // With no body, the message is read from response.errorBody().string() as JSON.
                error = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                // A JSON object without a "message" key only prints a trace, and no toast appears.
                Toast.makeText(this.activity, error.getString("message"), 1).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            this.activity.loadingDialog.dismissLoading();

            try {
                JSONObject error = new JSONObject(response.errorBody().string());
                Toast.makeText(this.activity, error.getString("message"), 1).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs after both error branches, not only for an empty body, because only the body path
        // returns early.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        this.activity.loadingDialog.dismissLoading();
        // String.valueOf turns a null message into the text "null" rather than passing null to the
        // toast.
        Toast.makeText(this.activity, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
    }
}
