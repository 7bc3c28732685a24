/*
 * Receives the Retrofit reply for ActivityJodiCount and dismisses the loading dialog. A successful
 * non-null body goes to ActivityJodiCount.handleWalletResponse. An unsuccessful reply, or an empty
 * body, leads to an attempt to toast the "message" field of the error text.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.ls.ActivityJodiCount;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class JodiCountResponseCallback2 implements Callback<String> {
    public final ActivityJodiCount activity;

    public JodiCountResponseCallback2(ActivityJodiCount activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissing here, before any branch, closes the dialog on every response path; the later
        // dismissLoading calls repeat it.
        activity.loadingDialog.dismissLoading();
        // When response.isSuccessful() is false, response.errorBody().string() is parsed as JSON and its "message" is shown
        // as a long toast. Parse failures are only printed.
        if (!response.isSuccessful()) {
            activity.loadingDialog.dismissLoading();
            try {
                JSONObject json = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, json.getString("message"), 1).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.body() != null) {
            Log.i("onSuccess", response.body());
            try {
                ActivityJodiCount.handleWalletResponse(activity, response.body());
                // This return, including the one after a printed exception, is the only way to
                // skip the onEmptyResponse log.
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            activity.loadingDialog.dismissLoading();
            JSONObject errorJson = null;
            try {
                // Retrofit gives no error body for a successful response, so this branch ends with
                // errorJson null and no toast.
                if (response.errorBody() != null) {
                    errorJson = new JSONObject(response.errorBody().string());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (errorJson != null) {
                    Toast.makeText(activity, errorJson.getString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached after the error branch and the empty-body branch, since only the success branch
        // returns early.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loadingDialog.dismissLoading();
        // A network failure shows the user no message; only the stack trace is printed.
        t.printStackTrace();
    }
}
