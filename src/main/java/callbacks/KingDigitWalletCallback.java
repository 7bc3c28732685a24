/*
 * Closes the dialog first. For a successful reply with a body, it parses the body and passes the
 * "data" string to updateWallet on a "200" code, or shows the reply's "message" otherwise.
 */
package callbacks;

import com.pritador.project.ls.FragmentKingGameSecondDigit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

/** The wallet reply of the king digit page: data holds the balance when Code is "200". */
public class KingDigitWalletCallback implements Callback<String> {
    private final FragmentKingGameSecondDigit fragment;

    public KingDigitWalletCallback(FragmentKingGameSecondDigit fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.progressDialog.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject object = new JSONObject(response.body());
                // The code is compared as text. optString also turns a numeric 200 in the JSON
                // into "200", so that matches too.
                if (object.optString("Code").equals("200")) {
                    // optString gives "" when "data" is absent, and updateWallet then receives an
                    // empty string.
                    fragment.updateWallet(object.optString("data"));
                } else {
                    AppUtils.showMessage(fragment.getActivity(), object.optString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.progressDialog.dismissLoading();
        t.printStackTrace();
    }
}
