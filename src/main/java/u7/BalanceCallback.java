/*
 * Wallet balance callback. It closes the wallet screen's loader on any outcome, then passes a
 * successful, non-null body to the static ActivityWallet.parseBalance.
 */
package u7;

import com.pritador.project.ls.ActivityWallet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the wallet balance reply to the wallet screen; a failure is only printed.
 */
public class BalanceCallback implements Callback<String> {
    public final ActivityWallet activity;

    public BalanceCallback(ActivityWallet activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed before the check, so HTTP errors and null bodies also close it.
        activity.loader.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            // Parsing is left to the wallet screen; this callback does not read the body.
            ActivityWallet.parseBalance(activity, response.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The loader still closes on network failure, so the screen does not stay blocked.
        activity.loader.dismissLoading();
        t.printStackTrace();
    }
}
