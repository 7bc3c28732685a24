/*
 * Retrofit callback that fills the user details form from a profile response. Most fields of the
 * "message" object are decoded with the given decoder before being written to the inputs. Empty
 * fields then fall back to saved preferences or a fixed postcode, and an email supplied by the
 * server locks the email field. If email or address is still empty, the activity is asked to
 * prompt the user. Both outcomes dismiss the loading dialog first.
 */
package app.payment.callback;

import common.CommonUtils;

import retrofit2.Callback;

import retrofit2.Call;

import retrofit2.Response;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

import core.ValueEncoder;

import org.json.JSONObject;

import utils.AppUtils;

/**
 * Callback for the user profile request
 */

public class ProfileCallback implements Callback<String> {
    public final PaymeroUserDetailsActivity activity;
    public final ValueEncoder decoder;

    public ProfileCallback(PaymeroUserDetailsActivity activity, ValueEncoder decoder) {
        this.activity = activity;
        this.decoder = decoder;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressDialog.dismissLoading();
        CommonUtils.logFailure(t, AppUtils.stringBuilder("onFailure "), "PaymeroUserDetail");
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed before parsing, so a parse failure still clears the dialog.
        activity.progressDialog.dismissLoading();
        try {
            if (response.isSuccessful()) {
                JSONObject jObj = new JSONObject(response.body());
                // A missing "message" or field throws JSONException, which the outer catch
                // swallows, leaving the form partly filled.
                JSONObject respObj = jObj.getJSONObject("message");

                activity.firstNameInput.setText(new String(decoder.decode(respObj.getString("firstname"))));
                activity.lastNameInput.setText(new String(decoder.decode(respObj.getString("lastname"))));
                activity.emailInput.setText(new String(decoder.decode(respObj.getString("email"))).trim());
                // A postcode that decodes to the text "null" is replaced by the fixed default.
                if (new String(decoder.decode(respObj.getString("postcode"))).equals("null")) {
                    activity.postcodeInput.setText(String.valueOf(802164));
                } else {
                    activity.postcodeInput.setText(new String(decoder.decode(respObj.getString("postcode"))));
                }
                activity.cityInput.setText(new String(decoder.decode(respObj.getString("city"))));
                // Address is the only field set without decoding.
                activity.addressInput.setText(respObj.getString("address"));
                activity.mobileInput.setText(new String(decoder.decode(respObj.getString("mobile"))));
                activity.upiInput.setText(new String(decoder.decode(respObj.getString("upi"))));

                String address = activity.addressInput.getText().toString();
                if(!AppUtils.isNotEmpty(address)){
                    // Falls back to the stored sp_emp_state value; if it is absent, the value is
                    // null and the field ends up empty.
                    address = AppUtils.getPrefs(activity).getString("sp_emp_state", null);
                    activity.addressInput.setText(address);
                }
                String postcode = activity.postcodeInput.getText().toString();
                if(!AppUtils.isNotEmpty(postcode)){
                    // An empty postcode gets the same fixed default as the "null" case above.
                    activity.postcodeInput.setText(String.valueOf(802164));
                }
                String email = activity.emailInput.getText().toString();
                if(!AppUtils.isNotEmpty(email)){
                    // Uses sp_email, defaulting to empty text; this field stays editable, since
                    // only a server-supplied email disables it.
                    email = AppUtils.getPrefs(activity).getString("sp_email", "");
                    activity.emailInput.setText(email.trim());
                }else{
                    activity.emailInput.setEnabled(false);
                }
                String upi = activity.upiInput.getText().toString();
                if(!AppUtils.isNotEmpty(upi)){
                    // Applied only when the preference exists, so a missing sp_upi_id leaves the
                    // field empty.
                    String bankUpi = AppUtils.getPrefs(activity).getString("sp_upi_id", null);
                    if(bankUpi != null){
                        activity.upiInput.setText(bankUpi);
                    }
                }
                // address and email hold the values after the fallbacks. The prompt appears only when
                // the email or address is still empty after the server and preferences have both
                // been tried.
                if(!AppUtils.isNotEmpty(email) || !AppUtils.isNotEmpty(address)){
                    PaymeroUserDetailsActivity.promptMissingDetails(activity);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
