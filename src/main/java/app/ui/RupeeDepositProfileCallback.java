/*
 * Fills the rupee deposit form from a profile reply. Every field in the reply's message object is
 * decoded before display except address, which is shown as received. Empty values then fall back:
 * address and email to values stored in preferences, and post code to a fixed default. If email or
 * address is still empty, the screen's requestDeposit is called.
 */
package app.ui;

import core.ValueEncoder;

import android.content.SharedPreferences;


import com.pritador.project.sg.PaymentRupeeDeposit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

import utils.AppUtils;

public class RupeeDepositProfileCallback implements Callback<String> {
    public final PaymentRupeeDeposit depositScreen;
    public final ValueEncoder decoder;

    public RupeeDepositProfileCallback(PaymentRupeeDeposit depositScreen, ValueEncoder decoder) {
        this.depositScreen = depositScreen;
        this.decoder = decoder;
    }

    public void onResponse(Call<String> c, Response<String> r) {
        if (r.isSuccessful()) {
            try {
                // A missing key or a decode error jumps to the catch, leaving the fields set so
                // far and skipping the fallbacks and requestDeposit.
                JSONObject jsonObject = new JSONObject((String) r.body());
                JSONObject messageObject = jsonObject.getJSONObject("message");
                depositScreen.firstName.setText(new String(decoder.decode(messageObject.getString("firstname"))));
                depositScreen.lastName.setText(new String(decoder.decode(messageObject.getString("lastname"))));
                depositScreen.email.setText(new String(decoder.decode(messageObject.getString("email"))).trim());
                // A post code that decodes to the text "null" is replaced by the fixed default
                // instead of being shown.
                if (new String(decoder.decode(messageObject.getString("postcode"))).equals("null")) {
                    depositScreen.postCode.setText("802164");
                } else {
                    depositScreen.postCode.setText(new String(decoder.decode(messageObject.getString("postcode"))));
                }
                depositScreen.city.setText(new String(decoder.decode(messageObject.getString("city"))));
                depositScreen.address.setText(messageObject.getString("address"));
                depositScreen.mobile.setText(new String(decoder.decode(messageObject.getString("mobile"))));
                String addressString = depositScreen.address.getText().toString();
                if (!AppUtils.isNotEmpty(addressString)) {
                    SharedPreferences prefs = AppUtils.getPrefs(depositScreen);
                    String address = prefs.getString("sp_emp_state", null);
                    // addressString is updated too, so the final check sees the stored value,
                    // which may itself be null.
                    addressString = address;
                    depositScreen.address.setText(address);
                }
                String postCode = depositScreen.postCode.getText().toString();
                if (!AppUtils.isNotEmpty(postCode)) {
                    depositScreen.postCode.setText("802164");
                }
                String emailText = depositScreen.email.getText().toString();
                if (!AppUtils.isNotEmpty(emailText)) {
                    SharedPreferences prefs = AppUtils.getPrefs(depositScreen);
                    String email = prefs.getString("sp_email", null);
                    emailText = email;
                    depositScreen.email.setText(email);
                }
                // requestDeposit runs only when the email or the address is still empty after the
                // fallbacks.
                if (!AppUtils.isNotEmpty(emailText) || !AppUtils.isNotEmpty(addressString)) {
                    PaymentRupeeDeposit.requestDeposit(depositScreen);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Network failures are ignored, and the form keeps whatever it showed before.
     */
    public void onFailure(Call<String> c, Throwable e) {
    }
}
