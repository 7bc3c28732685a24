/*
 * Loads the wallet balance for WithdrawalFragment: when the reply's JSON "Code" is "200", the text
 * of the "data" field is written to walletBalanceText. The loader is dismissed on reply and on
 * failure, and a failure also shows the network error through AppUtils.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

import org.json.JSONObject;

public class WithdrawalBalanceCallback implements Callback<String> {

    public final WithdrawalFragment activity;

    public WithdrawalBalanceCallback(WithdrawalFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismissLoading();

        if (response.isSuccessful() && response.body() != null) {
            String responseBody = response.body();
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                // Any other code, an unsuccessful reply or a null body leaves the shown balance
                // unchanged, with no message.
                if (jsonObject.optString("Code").equals("200")) {
                    String balance = jsonObject.optString("data");
                    activity.walletBalanceText.setText(balance);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismissLoading();
        AppUtils.showNetworkError(activity.getActivity());
    }
}
