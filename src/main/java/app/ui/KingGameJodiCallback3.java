/*
 * Receives the String reply of an ActivityKingGameJodi bid request. A successful reply with a body
 * is logged and passed to ActivityKingGameJodi.onBidResponse. Any other reply resets betInProgress
 * to "no", hides the progress dialog and, when the JSON error body can be read, shows its
 * "message" as a long toast. A transport failure shows no toast.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityKingGameJodi;


import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class KingGameJodiCallback3 implements Callback<String> {

    public final ActivityKingGameJodi activity;

    public KingGameJodiCallback3(ActivityKingGameJodi activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call,
                           Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                final String respo = response.body();
                try {
                    // Exceptions from the screen's handler are printed and dropped, and
                    // betInProgress and the dialog are not changed in this branch.
                    ActivityKingGameJodi.onBidResponse(activity, respo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The flag goes back to "no" before the error-body work, so an unreadable body
                // can't leave it set.
                activity.betInProgress = "no";
                activity.progressDialog.dismissLoading();
                System.out.println("dsegfff");
                JSONObject jsonObj_ = null;
                try {
                    // A null error body skips parsing and a parse failure leaves jsonObj_ null, so
                    // the toast below is skipped in both cases.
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
            // Unsuccessful replies hide the dialog and reset betInProgress to "no".
            activity.betInProgress = "no";
            activity.progressDialog.dismissLoading();
            try {
                activity.progressDialog.dismissLoading();
                // If the error body is null, isn't JSON or lacks "message", the catch below prints
                // the error and no toast appears.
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
        // Transport failures are printed, the dialog is hidden and betInProgress is reset to "no".
        activity.betInProgress = "no";
        activity.progressDialog.dismissLoading();
        t.printStackTrace();
    }

}
