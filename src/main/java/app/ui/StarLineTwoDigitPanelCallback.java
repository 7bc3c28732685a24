/*
 * Retrofit callback for the star-line two-digit panel request. A successful, non-null body is
 * passed to the activity's static handleWalletResponse. Otherwise "message" from the error body's
 * JSON is shown as a long toast. The loader is dismissed before any handling, including on
 * transport failure.
 */
package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineTwoDigitPanel;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class StarLineTwoDigitPanelCallback implements Callback<String> {
    public final ActivityStarLineTwoDigitPanel panel;

    public StarLineTwoDigitPanelCallback(ActivityStarLineTwoDigitPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        panel.loader.dismissLoading();
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        panel.loader.dismissLoading();
        if (response.isSuccessful()) {
            String body = response.body();
            // An exception from handleWalletResponse is logged and returns, so the error-body path
            // below is not tried for a body that failed to parse.
            if (body != null)
                try {
                    ActivityStarLineTwoDigitPanel.handleWalletResponse(panel, body);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        panel.loader.dismissLoading();
            try {
                // Reached only for a success with a null body. The null check avoids reading a
                // missing error body, and read or JSON errors are only logged.
                if (response.errorBody() != null) {
                    JSONObject jSONObject = new JSONObject(response.errorBody().string());
                    Toast.makeText(panel, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException j) {
                j.printStackTrace();
            } catch (IOException j) {
                j.printStackTrace();
            }
        } else {
            panel.loader.dismissLoading();
            try {
                panel.loader.dismissLoading();
                // For non-2xx replies every failure here, including a missing error body or a
                // missing "message", is caught and logged without a toast.
                JSONObject jSONObject = new JSONObject(response.errorBody().string());
                Toast.makeText(panel, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
