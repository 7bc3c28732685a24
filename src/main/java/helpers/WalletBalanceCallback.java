/*
 * Passes a successful, non-null balance body to the static WithdrawMoney.handleBalanceResponse
 * together with the screen. Error replies are dropped silently and network failures are only
 * printed.
 */
package helpers;

import com.pritador.project.ls.WithdrawMoney;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The other withdrawal page's balance reply: hands the body to WithdrawMoney.handleBalanceResponse. */
public class WalletBalanceCallback implements Callback<String> {
    public final WithdrawMoney activity;
    /**
     * Stored by the constructor; onResponse does not pass it on.
     */
    public final String empId;

    public WalletBalanceCallback(WithdrawMoney activity, String empId) {
        this.activity = activity;
        this.empId = empId;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // An HTTP error or a null body skips the handler, so the screen's balance stays unchanged.
        if (response.isSuccessful() && response.body() != null) {
            WithdrawMoney.handleBalanceResponse(activity, response.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
