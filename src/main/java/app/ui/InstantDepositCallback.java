package app.ui;

import core.ValueEncoder;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import android.content.SharedPreferences;

import com.pritador.project.sg.InstantDepositFragment;

import org.json.JSONObject;

import utils.AppUtils;

/**
 * Fills the deposit fragment's billing fields from the "message" object of the reply, then backs
 * empty ones with stored profile values. The screen has no postcode or last-name field: the
 * postcode goes out in its ifscCode field and the last name in its bankAccountNumber field, the
 * two request values the profile has nothing else for.
 */
public class InstantDepositCallback implements Callback<String> {
    public final InstantDepositFragment depositFragment;
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The dialog is hidden first, so it closes on every reply whether or not the body parses.
        depositFragment.loadingDialog.dismissLoading();
        if(response.isSuccessful()) {
            if (response.body() != null) {

                String jsonresponse = response.body();
                try {
                    ValueEncoder decoder = new ValueEncoder();
                    // Every field except address passes through TextDecoder. A missing or null key
                    // leaves its field null, so the fallbacks below fill it.
                    JSONObject message = new JSONObject(jsonresponse).getJSONObject("message");
                    depositFragment.addressLine = message.isNull("address") ? null : message.getString("address");
                    depositFragment.cityName = decodedField(decoder, message, "city");
                    depositFragment.ifscCode = decodedField(decoder, message, "postcode");
                    depositFragment.accountHolderName = decodedField(decoder, message, "firstname");
                    depositFragment.bankAccountNumber = decodedField(decoder, message, "lastname");
                    depositFragment.emailAddress = decodedField(decoder, message, "email");
                    depositFragment.mobileNumber = decodedField(decoder, message, "mobile");
                    SharedPreferences preferences = AppUtils.getPrefs(depositFragment.getActivity());
                    // fall back to the stored profile where the server sent no value
                    if (!AppUtils.isNotEmpty(depositFragment.addressLine)) {
                        depositFragment.addressLine = preferences.getString("sp_emp_state", null);
                    }
                    if (!AppUtils.isNotEmpty(depositFragment.ifscCode)) {
                        // Postcode has no stored counterpart, so a fixed value is used.
                        depositFragment.ifscCode = "802164";
                    }
                    if (!AppUtils.isNotEmpty(depositFragment.accountHolderName)) {
                        depositFragment.accountHolderName = preferences.getString("sp_emp_name", null);
                    }
                    if (!AppUtils.isNotEmpty(depositFragment.bankAccountNumber)) {
                        depositFragment.bankAccountNumber = preferences.getString("sp_emp_last_name", null);
                    }
                    if (!AppUtils.isNotEmpty(depositFragment.emailAddress)) {
                        depositFragment.emailAddress = preferences.getString("sp_email", null);
                    }
                    if (!AppUtils.isNotEmpty(depositFragment.mobileNumber)) {
                        depositFragment.mobileNumber = preferences.getString("sp_emp_contact", null);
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
        depositFragment.loadingDialog.dismissLoading();
        AppUtils.showNetworkError(depositFragment.getActivity());
    }

    private static String decodedField(ValueEncoder decoder, JSONObject message, String key) throws Exception {
        return message.isNull(key) ? null : new String(decoder.decode(message.getString(key)));
    }

    public InstantDepositCallback(InstantDepositFragment instantDepositFragment) {
        this.depositFragment = instantDepositFragment;
    }
}
