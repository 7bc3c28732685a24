/*
 * Both paths dismiss the bazar list's shared loader. Only a reply whose "Code" reads "200" changes
 * walletAmountText.
 */
package ui;

import com.pritador.project.ls.ActivityRegularBazarList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

/** The regular bazar list's wallet reply: a "Code" 200 shows the balance ("data"). */
public class WalletRefreshCallback implements Callback<String> {
    public final ActivityRegularBazarList activity;

    public WalletRefreshCallback(ActivityRegularBazarList activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject reply = new JSONObject(response.body());
                // Any other code is ignored without a message, and the balance keeps its old text.
                if (reply.optString("Code").equals("200")) {
                    activity.walletAmountText.setText(reply.optString("data"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismissLoading();
        // A failed call shows the same generic network message as the bazar list's own failure
        // path.
        AppUtils.showNetworkError(activity);
    }
}
