/*
 * Closes the loader, then writes the reply's data "wallet" string as it stands into
 * walletBalanceText when "Code" is "200". Any other code leaves the balance already shown.
 */
package callback;

import com.pritador.project.ls.ui.home.HomeFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The home tab's employee reply: shows the user's wallet balance. */
public class employeeCallback implements Callback<String> {
    public final HomeFragment fragment;

    public employeeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.loadingDialog.dismissLoading();
        try {
            JSONObject reply = new JSONObject(response.body());
            if (reply.optString("Code").equals("200")) {
                // getString throws if "data" or "wallet" is missing; the catch then leaves the
                // text unchanged.
                fragment.walletBalanceText.setText(reply.getJSONObject("data").getString("wallet"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.loadingDialog.dismissLoading();
        t.printStackTrace();
    }
}
