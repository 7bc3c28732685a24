/*
 * Retrofit callback for the regular two-digit panel request. A successful, non-null body goes to
 * the activity's static handlePannaResponse. Otherwise the error body's JSON "message" is shown as
 * a long toast. The loading dialog is dismissed at the start of every response and on failure.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularTwoDigitPanel;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;


public class TwoDigitPanelCallback2 implements Callback<String> {
    public final ActivityRegularTwoDigitPanel panel;

    public TwoDigitPanelCallback2(ActivityRegularTwoDigitPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        panel.loadingDialog.dismissLoading();
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        panel.loadingDialog.dismissLoading();
        if (response.isSuccessful()) {
            String body = response.body();
            // An exception from handlePannaResponse is logged and the method returns, so no toast
            // or empty-response log follows.
            if (body != null)
                try {
                    ActivityRegularTwoDigitPanel.handlePannaResponse(panel, body);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            JSONObject jSONObject;
            try {
                // Reached for a successful reply with no body. The null check skips reading a
                // missing error body, and JSON or read errors leave the object null, which also
                // skips the toast.
                jSONObject = response.errorBody() != null ? new JSONObject(response.errorBody().string()) : null;
            } catch (JSONException | IOException j) {
                j.printStackTrace();
                jSONObject = null;
            }
            try {
                if (jSONObject != null) Toast.makeText(panel, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (JSONException j) {
                j.printStackTrace();
            }
            // Logged on this success-without-body path whether or not a toast was shown.
            Log.i("onEmptyResponse", "Returned empty response");
        } else {
            try {
                // For non-2xx replies every error here, including a missing error body or
                // "message" key, is caught and only logged.
                JSONObject jSONObject = new JSONObject(response.errorBody().string());
                Toast.makeText(panel, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
