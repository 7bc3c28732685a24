/*
 * Handles the star line two-digit panel reply. The loader is dismissed first, and a non-null body
 * on a successful status is then passed to ActivityStarLineTwoDigitPanel.addBidsFromResponse. An
 * empty body or an unsuccessful status toasts the "message" field of the error body.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineTwoDigitPanel;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarLinePanelCallback implements Callback<String> {
    public final ActivityStarLineTwoDigitPanel panel;

    public StarLinePanelCallback(ActivityStarLineTwoDigitPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        panel.loader.dismissLoading();

        if (response.isSuccessful()) {
            // When response.isSuccessful() is true but the body is null, the toast text comes from the
            // "message" field of the JSON in response.errorBody().
            if (response.body() == null) {
                JSONObject jObjError = null;
                try {
                    // With no error body "{}" is parsed into an empty object, so
                    // getString("message") below throws and is printed instead of shown.
                    jObjError = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(panel, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                try {
                    // Exceptions from addBidsFromResponse are caught and printed, so they do not
                    // propagate out of onResponse.
                    ActivityStarLineTwoDigitPanel.addBidsFromResponse(panel, response.body());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {

            try {
                // A null error body or one without "message" ends in the catch. The loader is
                // already closed because it was dismissed at the top.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(panel, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This prints the throwable, closes the loader and tells the user.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        panel.loader.dismissLoading();
        Toast.makeText(panel, "Network error, please try again", Toast.LENGTH_LONG).show();
    }
}
