/*
 * Receives the String reply of an ActivityFullSangam bid request. A successful reply with a body
 * goes to ActivityFullSangam.handleBidResponse. Every other reply resets the screen's bidPending
 * flag to "no" and hides its loader. When the error body holds JSON with a "message" field, that
 * message is shown as a long toast. A transport failure shows a fixed network toast instead.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityFullSangam;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class FullSangamCallback2 implements Callback<String> {

    public final ActivityFullSangam activity;

    public FullSangamCallback2(ActivityFullSangam activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call,
                           Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                final String respo = response.body();
                try {
                    // Exceptions from the screen's handler are printed so they don't escape into
                    // Retrofit, and bidPending and the loader are not touched in this branch.
                    ActivityFullSangam.handleBidResponse(activity, respo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The flag is reset first, so it returns to "no" even when the error body below
                // can't be read.
                activity.bidPending = "no";
                activity.loader.dismissLoading();
                System.out.println("dsegfff");
                JSONObject jsonObj_ = null;
                try {
                    // Parsing and showing are split into two guarded steps: a missing or non-JSON
                    // error body leaves jsonObj_ null, and then no toast is shown.
                    if (response.errorBody() != null) {
                        jsonObj_ = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jsonObj_ != null) {
                        Toast.makeText(activity, jsonObj_.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            // Unsuccessful replies hide the loader and set bidPending back to "no".
            activity.bidPending = "no";
            activity.loader.dismissLoading();
            try {
                activity.loader.dismissLoading();
                // A null error body or a missing "message" key is caught below, so only the loader
                // is hidden and the flag reset.
                JSONObject jsonObj_ = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jsonObj_.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void onFailure(Call<String> call,
                          Throwable t) {
        // Network failures are printed, the loader hidden, bidPending reset and the user told.
        t.printStackTrace();
        activity.bidPending = "no";
        activity.loader.dismissLoading();
        Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_LONG).show();
    }

}
