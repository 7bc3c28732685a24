/*
 * Retrofit callback for a request made by ActivityHalfSangam. A successful non-empty body goes as
 * a raw string to ActivityHalfSangam.handleDatesResponse, and this callback does not dismiss the
 * loader on that path. Every other outcome closes the loader and tries to toast the "message"
 * field of the error JSON.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityHalfSangam;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class HalfSangamCallback implements Callback<String> {

    public final ActivityHalfSangam activity;

    public HalfSangamCallback(ActivityHalfSangam activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The toast shows the throwable's message, or its toString when the message is null, so
        // the user always gets some text.
        t.printStackTrace();
        activity.loader.dismissLoading();
        Toast.makeText(activity, t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // A successful response with no body dismisses the loader and shows a toast only if an error body is present.
        if (response.isSuccessful()) {
            if (response.body() == null) {
                activity.loader.dismissLoading();
                try {
                    if (response.errorBody() != null) {
                        JSONObject errorBody = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity, errorBody.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                String body = response.body();
                try {
                    // Exceptions from the handler are caught and printed, so a malformed body
                    // cannot crash the callback.
                    ActivityHalfSangam.handleDatesResponse(activity, body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // For a non-2xx status, a missing error body or a missing "message" key throws inside
            // this try, the broad catch handles it, and no toast appears.
            try {
                activity.loader.dismissLoading();
                JSONObject errorBody = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, errorBody.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
