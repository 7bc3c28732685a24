/*
 * Reads the balance reply requested when the deposit page resumes. It closes the page's loader on
 * every outcome and hands a successful reply with a body to the shared static balance handler.
 */
package core;

import com.pritador.project.ls.PaymentDepositOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The deposit page's balance reply on resume: closes the loader and shows the balance (handleWalletResponse). */
public class EmployeeBalanceCallback implements Callback<String> {
    public final PaymentDepositOptions activity;

    public EmployeeBalanceCallback(PaymentDepositOptions activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The loader is dismissed before the body check, so an error status or an empty body still
        // closes it.
        activity.loader.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            PaymentDepositOptions.handleWalletResponse(activity, response.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismissLoading();
        t.printStackTrace();
    }
}
