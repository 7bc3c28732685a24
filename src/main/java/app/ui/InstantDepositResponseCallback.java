/*
 * Shows the wallet reply on ActivityInstantDeposit. The loading dialog is dismissed on every
 * outcome. Only a body whose "Code" reads as "200" updates walletText, using its "data" value.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.pritador.project.ls.ActivityInstantDeposit;

import org.json.JSONObject;

import utils.AppUtils;

public class InstantDepositResponseCallback implements Callback<String> {
    public final ActivityInstantDeposit activity;
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progressDialog.dismissLoading();

        if(response.isSuccessful()) {
            if (response.body() != null) {
                String jsonresponse = response.body();
                try {
                    JSONObject jsono = new JSONObject(jsonresponse);
                    // optString returns "" for a missing key, so a reply without "Code" or with
                    // another code leaves the text unchanged. A numeric 200 also matches, since
                    // optString converts it to text.
                    if (jsono.optString("Code").equals("200")) {
                        String data = jsono.optString("data");
                        activity.walletText.setText(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Network failures show the shared network error, and the wallet text is not touched.
        activity.progressDialog.dismissLoading();
        AppUtils.showNetworkError(activity);
    }

    public InstantDepositResponseCallback(ActivityInstantDeposit instantDeposit) {
        activity = instantDeposit;
    }
}
