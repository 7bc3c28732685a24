/*
 * Handles the wallet reply for ActivityRegular77Pana9CutChart: a successful reply with a body is
 * passed to ActivityRegular77Pana9CutChart.onWalletResponse, and the loading helper is dismissed
 * first on every path. Other replies show the "message" field from the error body's JSON as a long
 * toast; exceptions from handling, reading or parsing are printed, not rethrown.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegular77Pana9CutChart;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class Pana9CutResponseCallback implements Callback<String> {

    public final ActivityRegular77Pana9CutChart activity;

    public Pana9CutResponseCallback(ActivityRegular77Pana9CutChart activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed up front, so later exceptions cannot leave the indicator showing.
        activity.loadingHelper.dismissLoading();
        if (response.isSuccessful()) {
            String responseBody = response.body();
            if (responseBody != null) {
                try {
                    // Exceptions from onWalletResponse are caught and printed, so a malformed body
                    // fails with no message to the user.
                    ActivityRegular77Pana9CutChart.onWalletResponse(activity, responseBody);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.loadingHelper.dismissLoading();
                // With response.isSuccessful() true but no body, the toast text comes from the "message"
                // field of the JSON read from response.errorBody().
                JSONObject jObjError = null;
                try {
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
            }
        } else {
            activity.loadingHelper.dismissLoading(); // Hide loading indicator
            try {
                activity.loadingHelper.dismissLoading();
                // Unlike the null-body branch, errorBody() is not null-checked here; a null body,
                // non-JSON text or a missing "message" all end in the catch and show no toast.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Transport failures dismiss the loading indicator and print the trace.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loadingHelper.dismissLoading();
        t.printStackTrace();
    }
}
