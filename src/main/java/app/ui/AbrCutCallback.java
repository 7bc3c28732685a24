/*
 * Handles the server reply to a bid submitted from ABRCutGamesEX. A transport failure, an empty
 * success body and an error status each reset the activity's submitState to "no" and close its
 * loader. The last two also show the JSON "message" field of the error body as a toast when it
 * parses. A successful body goes unparsed to ABRCutGamesEX.onBetResponse, and on that path this
 * class changes neither submitState nor the loader.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ABRCutGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AbrCutCallback implements Callback<String> {
    public final ABRCutGamesEX activity;

    public AbrCutCallback(ABRCutGamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        // Clearing submitState here ties the flag to the end of the request even when no reply
        // arrives.
        activity.submitState = "no";
        activity.loader.dismissLoading();
        // String.valueOf turns a null exception message into the text "null" instead of throwing.
        Toast.makeText(activity, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        ABRCutGamesEX activity = this.activity;
        if (response.isSuccessful()) {
            if (response.body() == null) {
                activity.submitState = "no";
                activity.loader.dismissLoading();
                JSONObject errorJson = null;
                try {
                    if (response.errorBody() != null) {
                        // The parse has its own try, so an unreadable or non-JSON error body
                        // leaves errorJson null and the toast below is skipped.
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
                    // The method returns whether or not a toast was shown, so an empty success
                    // body never reaches onBetResponse.
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            try {
                // Exceptions thrown by the handler are printed and swallowed.
                ABRCutGamesEX.onBetResponse(activity, response.body());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.submitState = "no";
            activity.loader.dismissLoading();
            try {
                activity.loader.dismissLoading();
                // A null errorBody or a body without "message" throws here and is caught below, so
                // no toast appears.
                JSONObject errorJson = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, errorJson.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
