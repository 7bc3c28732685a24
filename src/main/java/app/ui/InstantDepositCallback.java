package app.ui;

import common.Helpers;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import android.content.SharedPreferences;

import com.pritador.project.sg.InstantDepositFragment;

import org.json.JSONObject;

import utils.AppUtils;

/**
 * Fills the deposit fragment's billing fields from the "message" object of the reply, then backs
 * empty ones with stored profile values.
 */
public class InstantDepositCallback implements Callback<String> {
    public final InstantDepositFragment depositFragment;
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The dialog is hidden first, so it closes on every reply whether or not the body parses.
        depositFragment.loadingDialog.hide();
        if(response.isSuccessful()) {
            if (response.body() != null) {

                String jsonresponse = response.body();
                try {
                    TextDecoder decoder = new TextDecoder();
                    // Every field except address passes through TextDecoder. A missing key makes
                    // getString throw, which stops the remaining assignments and skips the
                    // fallbacks below.
                    JSONObject message = new JSONObject(jsonresponse).getJSONObject("message");
                    depositFragment.address = message.getString("address");
                    depositFragment.city = new String(decoder.decode(message.getString("city")));
                    depositFragment.postcode = new String(decoder.decode(message.getString("postcode")));
                    depositFragment.firstName = new String(decoder.decode(message.getString("firstname")));
                    depositFragment.lastName = new String(decoder.decode(message.getString("lastname")));
                    depositFragment.email = new String(decoder.decode(message.getString("email")));
                    depositFragment.mobile = new String(decoder.decode(message.getString("mobile")));
                    SharedPreferences preferences = AppUtils.getPrefs(depositFragment.getActivity());
                    // fall back to the stored profile where the server sent no value
                    if (!AppUtils.isNotEmpty(Helpers.getText(depositFragment.address))) {
                        depositFragment.address = ((SharedPreferences) preferences).getString("sp_emp_state", null);
                    }
                    if (!AppUtils.isNotEmpty(Helpers.getText(depositFragment.postcode))) {
                        // Postcode has no stored counterpart, so a fixed value is used.
                        depositFragment.postcode = "802164";
                    }
                    if (!AppUtils.isNotEmpty(Helpers.getText(depositFragment.firstName))) {
                        depositFragment.firstName = ((SharedPreferences) preferences).getString("sp_emp_name", null);
                    }
                    if (!AppUtils.isNotEmpty(Helpers.getText(depositFragment.lastName))) {
                        depositFragment.lastName = ((SharedPreferences) preferences).getString("sp_emp_last_name", null);
                    }
                    if (!AppUtils.isNotEmpty(Helpers.getText(depositFragment.email))) {
                        depositFragment.email = ((SharedPreferences) preferences).getString("sp_email", null);
                    }
                    if (!AppUtils.isNotEmpty(Helpers.getText(depositFragment.mobile))) {
                        depositFragment.mobile = ((SharedPreferences) preferences).getString("sp_emp_contact", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Transport failures also close the dialog before the network error is shown.
        depositFragment.loadingDialog.hide();
        AppUtils.showNetworkError(depositFragment.getActivity());
    }

    public InstantDepositCallback(InstantDepositFragment instantDepositFragment) {
        this.depositFragment = instantDepositFragment;
    }
}
