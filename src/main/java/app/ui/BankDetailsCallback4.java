/*
 * Retrofit callback for a request made by ActivityBankDetails. Every outcome first closes the
 * activity's loading dialog. A response body that parses as JSON with a "Code" of 200 hides the
 * submit button and toasts the server's "message".
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.sg.ActivityBankDetails;

import org.json.JSONException;
import org.json.JSONObject;

import common.CommonUtils;

public class BankDetailsCallback4 implements Callback<String> {

    public final ActivityBankDetails activity;

    public BankDetailsCallback4(ActivityBankDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable e) {
        activity.loadingDialog.dismissLoading();
        // A network failure is only logged under the "ActivityBank" tag, so the user sees no
        // message.
        CommonUtils.logFailure(e, CommonUtils.builder("onFailure "), "ActivityBank");
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject object = new JSONObject(response.body());
                // Any other code or HTTP status leaves the screen unchanged; a missing "Code" or
                // "message" key throws JSONException, which is only logged.
                if (object.getInt("Code") == 200) {
                    activity.submitButton.setVisibility(View.GONE);
                    Toast.makeText(activity, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException jsonException) {
                Log.d("ActivityBank", "JSONException " + jsonException.getMessage());
            }
        }
    }
}
