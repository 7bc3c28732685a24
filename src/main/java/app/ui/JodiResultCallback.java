/*
 * Handles a string reply for ActivityJodiEvenOdd, dismissing the loader on every path. A non-null
 * successful body goes to ActivityJodiEvenOdd.handleWalletResponse; otherwise the error body's
 * "message" field is shown as a long toast. Retrofit on Android delivers these callbacks on the
 * main thread, which the toasts need.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityJodiEvenOdd;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class JodiResultCallback implements Callback<String> {
    public final ActivityJodiEvenOdd activity;

    public JodiResultCallback(ActivityJodiEvenOdd activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismissLoading();
        if (response.isSuccessful()) {
            String responseBody = response.body();
            if (responseBody != null) {
                try {
                    // Exceptions thrown by the handler are printed and swallowed, so the screen
                    // stays as it was.
                    ActivityJodiEvenOdd.handleWalletResponse(activity, responseBody);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.loader.dismissLoading();
                JSONObject jObjError = null;
                try {
                    // string() consumes the error body, so it is read once here and the parsed
                    // object is kept for the toast below.
                    if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // jObjError stays null when the error body is missing or unparsable, and then
                    // no toast shows.
                    if (jObjError != null) Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loader.dismissLoading();
            try {
                // Any exception, from reading the body to a missing "message" key, is caught and
                // printed.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Failure closes the loader and prints the throwable.
        activity.loader.dismissLoading();
        t.printStackTrace();
    }
}
