/*
 * Handles the string reply of a Retrofit request for the ActivityGroupJodi screen. A successful
 * reply with a body goes to the activity's static handler. Any other reply is read as a JSON
 * error, and its "message" field becomes a toast. A transport failure shows a fixed toast, and the
 * shared progressDialog is dismissed at the start of each path.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.ls.ActivityGroupJodi;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * Passes a non-null body to ActivityGroupJodi.handleWalletResponse, otherwise shows the "message" field
 * from response.errorBody().string(). The loader is dismissed first.
 */
public class ActivityGroupJodiCallback implements Callback<String> {


    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progressDialog.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                try {
                    // Exceptions thrown by the handler are printed and swallowed, so a malformed
                    // wallet reply leaves the screen with no message.
                    ActivityGroupJodi.handleWalletResponse(activity, response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Returning here limits the "onEmptyResponse" log below to the error paths.
                return;
            } else {
                // A null body when response.isSuccessful() is true is treated like an error reply.
                activity.progressDialog.dismissLoading();
                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null) {
                        // If the error body is not JSON, the parse fails and jObjError stays null,
                        // so no toast is shown.
                        jObjError = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) {
                        Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {
            activity.progressDialog.dismissLoading();
            try {
                // Any exception from reading the error body, parsing it or looking up "message" is
                // caught by the broad catch below and only printed.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                // The literal 1 is the value of Toast.LENGTH_LONG.
                Toast.makeText(activity, jObjError.getString("message"), 1).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached after both error branches, so this line is logged even when a message toast was
        // shown.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The loader is dismissed, the stack trace is printed and a short message is shown.
        activity.progressDialog.dismissLoading();
        t.printStackTrace();
        Toast.makeText(activity, "Request failed, please try again", Toast.LENGTH_LONG).show();
    }

    public ActivityGroupJodiCallback(ActivityGroupJodi activity) {
        this.activity = activity;
    }

    public final ActivityGroupJodi activity;
}
