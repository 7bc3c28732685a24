/*
 * Handles the reply to placing a triple patti star line bid. A successful reply with a body goes
 * to the activity's handleBidResponse. In every other case the activity's betPlaced flag is reset
 * to "no", the loading dialog is dismissed, and the server's message is shown if one can be read.
 * Network failures do the same with a fixed message.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineGameTriplePatti;


import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GameStartCallback implements Callback<String> {

    public final ActivityStarLineGameTriplePatti activity;

    public GameStartCallback(ActivityStarLineGameTriplePatti activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> c, Response<String> r) {
        if (r.isSuccessful()) {
            String apiString = (String) r.body();
            if (apiString != null) {
                Log.i("onSuccess", (String) r.body());
                String result = r.body();

                try {
                    // Both outcomes return early, so the empty-response log below is skipped. An
                    // exception from handling is only printed, leaving betPlaced and the dialog as
                    // handleBidResponse left them.
                    ActivityStarLineGameTriplePatti.handleBidResponse(activity, result);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                activity.betPlaced = "no";
                activity.loading.dismissLoading();

                System.out.println("dsegfff");
                JSONObject json = null;
                try {
                    // For a successful reply errorBody is null, so in this branch json stays null
                    // and no toast appears.
                    if (r.errorBody() != null) {
                        json = new JSONObject(r.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (json != null) {
                        Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        } else {
            activity.betPlaced = "no";
            activity.loading.dismissLoading();
            try {

                activity.loading.dismissLoading();
                // string() reads and consumes the error body; a body that is not JSON or has no
                // message key goes to the catch and shows nothing.
                JSONObject obj = new JSONObject(r.errorBody().string());
                Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> c, Throwable t) {
        t.printStackTrace();
        activity.betPlaced = "no";
        activity.loading.dismissLoading();
        Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_LONG).show();
    }
}
