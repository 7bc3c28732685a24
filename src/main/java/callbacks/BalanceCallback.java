/*
 * Closes the progress dialog on either outcome. Only a successful reply that has a body is passed
 * to CancelWithdrawFragment.parseWalletResponse.
 */
package callbacks;

import com.pritador.project.sg.ui.CancelWithdrawFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The wallet balance reply of the cancel-withdraw tab: hands the body to the fragment's parser. */
public class BalanceCallback implements Callback<String> {
    public final CancelWithdrawFragment fragment;

    public BalanceCallback(CancelWithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.progressDialog.dismissLoading();
        // isSuccessful means an HTTP status from 200 to 299. An error status or an empty body
        // shows nothing beyond the closed dialog.
        if (response.isSuccessful() && response.body() != null) {
            CancelWithdrawFragment.parseWalletResponse(fragment, response.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.progressDialog.dismissLoading();
        t.printStackTrace();
    }
}
