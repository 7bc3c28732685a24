/*
 * Handles the wallet reply for ActivityRegularLinePanaChart, dismissing its loader on every path.
 * A successful reply with a body goes to ActivityRegularLinePanaChart.handleWalletResponse; other
 * replies show the "message" field of the error body's JSON as a long toast, and a transport
 * failure shows the throwable's message.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularLinePanaChart;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegularLinePanaResponseCallback implements Callback<String> {

    public final ActivityRegularLinePanaChart activity;

    public RegularLinePanaResponseCallback(ActivityRegularLinePanaChart activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed before branching, so the loader is hidden even if handling below throws.
        activity.loader.dismissLoading();
        if (response.isSuccessful()) {
            String responseBody = response.body();
            if (responseBody != null) {
                try {
                    // Any exception from handleWalletResponse is caught and only printed, with no
                    // toast.
                    ActivityRegularLinePanaChart.handleWalletResponse(activity, responseBody);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.loader.dismissLoading();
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
            activity.loader.dismissLoading();
            try {
                activity.loader.dismissLoading();
                // errorBody() is not null-checked here; a null body, non-JSON text or a missing
                // "message" ends in the catch with no toast shown.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Transport failures print the trace, dismiss the loader and show the error message.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.loader.dismissLoading();
        // String.valueOf turns a null message into the text "null" rather than throwing.
        Toast.makeText(activity, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
    }
}
