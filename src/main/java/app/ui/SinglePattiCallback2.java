/*
 * Routes SinglePattiGamesEX's jodi list reply: a successful body goes to the static parseJodiList,
 * while a null success body or an HTTP error status is read as JSON and its "message" shown in a
 * toast. onFailure only prints the stack trace.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.SinglePattiGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the jodi list result for SinglePattiGamesEX. onResponse dismisses the progress dialog before any
 * other work.
 */
public class SinglePattiCallback2 implements Callback<String> {
    public final SinglePattiGamesEX activity;

    public SinglePattiCallback2(SinglePattiGamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        activity.progressDialog.dismissLoading();

        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                try {
                    // Any exception from parsing is only printed, and the return still skips the
                    // trailing log line.
                    SinglePattiGamesEX.parseJodiList(activity, response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                activity.progressDialog.dismissLoading();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    // With no error body the text "{}" is parsed, so getString("message") throws
                    // JSONException, which is caught, and no toast appears.
                    jObjError = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");

                    // noinspection ConstantConditions
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // On an error status the error body is parsed; a missing body, bad JSON or a missing
            // message key is caught by the general catch and only printed.
            activity.progressDialog.dismissLoading();
            try {

                activity.progressDialog.dismissLoading();
                System.out.println("dsegfff");
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached only through the two message branches, never after parseJodiList is called.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
