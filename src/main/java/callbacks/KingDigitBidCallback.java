/*
 * A successful reply that has a body goes to handleBidResponse. On an error status or a network
 * failure, this class closes the dialog, resets submitFlag to "no" and empties betList, the same
 * three steps on both paths.
 */
package callbacks;

import com.pritador.project.ls.FragmentKingGameSecondDigit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The bid reply of the king digit page, handed to its handleBidResponse. */
public class KingDigitBidCallback implements Callback<String> {
    private final FragmentKingGameSecondDigit fragment;

    public KingDigitBidCallback(FragmentKingGameSecondDigit fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // On this branch this class leaves the dialog, submitFlag and betList alone.
        if (response.isSuccessful() && response.body() != null) {
            FragmentKingGameSecondDigit.handleBidResponse(fragment, response.body());
        } else {
            fragment.progressDialog.dismissLoading();
            fragment.submitFlag = "no";
            fragment.betList.clear();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.progressDialog.dismissLoading();
        fragment.submitFlag = "no";
        fragment.betList.clear();
        t.printStackTrace();
    }
}
