/*
 * Passes a successful body to CancelWithdrawFragment.parseHistoryResponse and otherwise only logs.
 * Unlike BalanceCallback on the same fragment, it closes no dialog.
 */
package callbacks;

import com.pritador.project.sg.ui.CancelWithdrawFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The pending withdrawals reply of the cancel-withdraw tab: hands the body to the fragment's parser. */
public class WithdrawCallback implements Callback<String> {
    public final CancelWithdrawFragment fragment;

    public WithdrawCallback(CancelWithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // An error status or a null body is ignored, so the fragment keeps the history it already
        // shows.
        if (response.isSuccessful() && response.body() != null) {
            CancelWithdrawFragment.parseHistoryResponse(fragment, response.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
