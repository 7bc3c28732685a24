/*
 * Retrofit callback for a request made by ActivityRedBracket. Every response first closes the
 * progress helper. A successful non-empty body goes to ActivityRedBracket.loadJodiList, and every
 * other response tries to toast the "message" of the error JSON. A network failure only prints the
 * stack trace and closes the loader, so nothing is shown to the user.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityRedBracket;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RedBracketCallback implements Callback<String> {

    public final ActivityRedBracket activity;

    public RedBracketCallback(ActivityRedBracket activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressHelper.dismissLoading();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // Closing the helper here covers every branch; the later dismiss calls find the dialog
        // already hidden and do nothing, because dismissLoading checks isShowing.
        activity.progressHelper.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String body = response.body();
                try {
                    // Exceptions from loading the list are caught and printed, so a malformed body
                    // cannot crash the callback.
                    ActivityRedBracket.loadJodiList(activity, body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.progressHelper.dismissLoading();
                System.out.println("dsegfff");
                try {
                    // A successful response without a body toasts the error JSON's "message"
                    // when an error body is present. If parsing fails, the user sees no message.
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
            }
        } else {
            activity.progressHelper.dismissLoading();
            try {
                activity.progressHelper.dismissLoading();
                System.out.println("dsegfff");
                // For a non-2xx status, a missing or non-JSON error body throws inside this try
                // and the broad catch handles it, so no toast appears, but the log line below
                // still runs.
                JSONObject errorBody = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, errorBody.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }
}
