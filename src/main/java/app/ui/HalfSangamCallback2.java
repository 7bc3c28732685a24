/*
 * Handles the half-sangam bid reply. A non-null body goes to ActivityHalfSangam.handleBidResponse
 * and the method returns early. An empty body, an unsuccessful status or a transport failure
 * resets bidInProgress to "no" and dismisses the loader, and the first two also try to show the
 * server's "message" as a long toast.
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

public class HalfSangamCallback2 implements Callback<String> {
    public final ActivityHalfSangam activity;

    public HalfSangamCallback2(ActivityHalfSangam activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() == null) {

                // In onResponse, this path and the error branch reset bidInProgress to "no". The success branch leaves it
                // untouched.
                activity.bidInProgress = "no";
                activity.loader.dismissLoading();
                System.out.println("dsegfff");
                // Stays null when there is no error body or it cannot be read or parsed, and then
                // no toast is shown.
                JSONObject jObjError = null;
                try {
                    // The error text comes from the "message" field of the JSON in the error body.
                    if (response.errorBody() != null) {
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


            } else {
                try {
                    final String confirmSendResponse = response.body();
                    // The loader is not dismissed on this branch either.
                    ActivityHalfSangam.handleBidResponse(activity, confirmSendResponse);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here keeps the success path away from the "onEmptyResponse" log line
                // below.
                return;
            }

        } else {
            activity.bidInProgress = "no";
            activity.loader.dismissLoading();
            try {
                activity.loader.dismissLoading();
                // Any failure reading or parsing the error body, or a missing "message" field,
                // lands in the catch and is only printed, so the user sees no toast.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Logged after both the empty-body path and the response.isSuccessful()-false path.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Clears bidInProgress as the error paths do, so the flag is "no" after every outcome
        // except the success branch.
        activity.bidInProgress = "no";
        activity.loader.dismissLoading();
        t.printStackTrace();
    }
}
