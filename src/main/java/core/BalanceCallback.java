/*
 * Passes the wallet balance reply to PaymentDepositOptions.handleWalletResponse only when the
 * status is successful and a body is present. Unlike EmployeeBalanceCallback, it leaves the loader
 * alone.
 */
package core;

import com.pritador.project.ls.PaymentDepositOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The deposit page's wallet balance reply: handed to PaymentDepositOptions.handleWalletResponse; a failure is only printed. */
public class BalanceCallback implements Callback<String> {
    public final PaymentDepositOptions activity;

    public BalanceCallback(PaymentDepositOptions activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // An error status or an empty body is dropped here without any message.
        if (response.isSuccessful() && response.body() != null) {
            PaymentDepositOptions.handleWalletResponse(activity, response.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
