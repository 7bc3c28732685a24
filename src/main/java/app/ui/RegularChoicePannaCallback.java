/*
 * Retrofit callback for a request made by ActivityRegularChoicePanna. A successful non-empty body
 * goes as a raw string to ActivityRegularChoicePanna.onDatesResponse, and this callback does not
 * close the loading dialog on that path. Every other response closes the dialog and tries to toast
 * the "message" of the error JSON.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularChoicePanna;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegularChoicePannaCallback implements Callback<String> {

    public final ActivityRegularChoicePanna activity;

    public RegularChoicePannaCallback(ActivityRegularChoicePanna activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.loadingDialog.dismissLoading();
        // A failure shows a fixed network-error text instead of the throwable's message.
        Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() == null) {
                activity.loadingDialog.dismissLoading();
                System.out.println("dsegfff");
                // Parsing and reading are split into two try blocks. errorBody stays null when the
                // error body is absent or not JSON, and the second block then skips the toast.
                // JSON without "message" throws only in the second block.
                JSONObject errorBody = null;
                try {
                    if (response.errorBody() != null) {
                        errorBody = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (errorBody != null) {
                        Toast.makeText(activity, errorBody.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                Log.i("onSuccess", response.body());
                String body = response.body();
                try {
                    // Exceptions from the handler are caught and printed, so a bad body does not
                    // crash the callback.
                    ActivityRegularChoicePanna.onDatesResponse(activity, body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                activity.loadingDialog.dismissLoading();
                // For a non-2xx status, a null or malformed error body throws here and the broad
                // catch handles it, so the dialog is closed but no toast appears.
                JSONObject errorBody = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, errorBody.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
