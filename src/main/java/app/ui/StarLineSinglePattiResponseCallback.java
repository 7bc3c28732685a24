/*
 * Handles a reply for ActivityStarLineGameSinglePatti: a successful reply with a body is logged
 * and passed to ActivityStarLineGameSinglePatti.onBidResponse. Every other reply sets submitState
 * back to "no", dismisses the progress dialog and shows the "message" field of the error body's
 * JSON as a long toast.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineGameSinglePatti;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StarLineSinglePattiResponseCallback implements Callback<String> {

    public final ActivityStarLineGameSinglePatti activity;

    public StarLineSinglePattiResponseCallback(ActivityStarLineGameSinglePatti activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String responseBody = response.body();
            if (responseBody != null) {
                Log.i("onSuccess", responseBody);
                try {
                    // Neither the progress dialog nor submitState is touched here on this path,
                    // and exceptions from onBidResponse are only printed.
                    ActivityStarLineGameSinglePatti.onBidResponse(activity, response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning skips the closing onEmptyResponse log, which the other two branches
                // reach.
                return;
            } else {
                // submitState is reset before the error body is read, so it is reset even if
                // reading or parsing fails.
                activity.submitState = "no";
                activity.progressDialog.dismissLoading();
                System.out.println("dsegfff");
                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (jObjError != null) Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.submitState = "no";
            activity.progressDialog.dismissLoading();
            try {
                activity.progressDialog.dismissLoading();
                // No null check on errorBody() here; any failure is caught and printed, leaving no
                // toast.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    /**
     * On a transport failure, submitState goes back to "no" and the progress dialog closes.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.submitState = "no";
        activity.progressDialog.dismissLoading();
        t.printStackTrace();
    }
}
