/*
 * Routes ActivityWacSsg's balance reply: a successful body goes to the static showWalletResponse,
 * while a null success body or an HTTP error status is read as JSON and its "message" shown in a
 * toast. In the null-body branch, parsing and the message lookup sit in separate try blocks.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.ls.ActivityWacSsg;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the SSG page's balance reply (getBalance) for ActivityWacSsg. Every path through onResponse dismisses the activity's
 * loader before any other work.
 */
public class SsgResponseCallback implements Callback<String> {
    public final ActivityWacSsg activity;

    public SsgResponseCallback(ActivityWacSsg activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        activity.loader.dismissLoading();

        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                try {
                    // Exceptions from showWalletResponse are only printed; the return skips the
                    // trailing log line.
                    ActivityWacSsg.showWalletResponse(activity, response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                activity.loader.dismissLoading();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    // With no error body the text "{}" is parsed, giving an object with no message
                    // key.
                    jObjError = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The lookup has its own try, so a missing message key throws JSONException, which
                // is printed, and no toast appears.
                try {
                    // noinspection ConstantConditions
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loader.dismissLoading();
            try {
                activity.loader.dismissLoading();
                // On an error status the error body is parsed; a missing body, bad JSON or an
                // absent message key is caught by the general catch and only printed.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached by both message branches, never after showWalletResponse is called.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Prints the stack trace, dismisses the loader and tells the user.
        t.printStackTrace();
        activity.loader.dismissLoading();
        Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_LONG).show();
    }
}
