package app.ui;

import core.ValueEncoder;

import common.CommonUtils;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import com.pritador.project.ls.OurUpiActivity;

import utils.AppUtils;

import org.json.JSONObject;

/**
 * Callback to handle UPI profile response
 */
public class UpiProfileCallback implements Callback<String> {
  public final OurUpiActivity activity;
  public final ValueEncoder cipher;

  /**
   * Constructor to initialize OurUpiActivity and ValueEncoder
   *
   * @param activity Upi activity
   * @param cipher   the protocol encoding, to decode the reply
   */
  public UpiProfileCallback(OurUpiActivity activity, ValueEncoder cipher) {
    this.activity = activity;
    this.cipher = cipher;
  }

  /**
   * The loading indicator is dismissed for every HTTP response, whether it succeeded or not. The
   * failure path dismisses it too.
   */
  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    activity.progressDialog.dismissLoading();
    // Only a successful response touches the form. Error statuses leave every field as it was.
    if (response.isSuccessful()) {
      try {
        // A missing key stops filling at that point. Fields set before it keep their new values.
        JSONObject message = new JSONObject(response.body()).getJSONObject("message");
        // Only firstname, lastname, email and postcode are decrypted. City, address and mobile are
        // used as received.
        activity.firstNameInput.setText(new String(cipher.decode(message.getString("firstname"))));
        activity.lastNameInput.setText(new String(cipher.decode(message.getString("lastname"))));
        activity.emailInput.setText(new String(cipher.decode(message.getString("email"))).trim());
        // Compares against the text "null", not a JSON null. When it matches, the fixed fallback
        // code is used.
        if (new String(cipher.decode(message.getString("postcode"))).equals("null")) {
          activity.postcodeInput.setText("802164");
        } else {
          activity.postcodeInput.setText(new String(cipher.decode(message.getString("postcode"))));
        }
        activity.cityInput.setText(message.getString("city"));
        activity.addressInput.setText(message.getString("address"));
        activity.mobileInput.setText(message.getString("mobile"));

        // An empty address, postcode or email falls back to the stored state, the fixed code or
        // the stored email.
        String address = activity.addressInput.getText().toString();
        if (!AppUtils.isNotEmpty(address)) {
          address = (AppUtils.getPrefs(activity)).getString("sp_emp_state", null);
          activity.addressInput.setText(address);
        }
        if (!AppUtils.isNotEmpty(activity.postcodeInput.getText().toString())) {
          activity.postcodeInput.setText("802164");
        }
        String email = activity.emailInput.getText().toString();
        if (!AppUtils.isNotEmpty(email)) {
          email = (AppUtils.getPrefs(activity)).getString("sp_email", null);
          activity.emailInput.setText(email);
        }
        // loadProfile runs when the email or the address is still empty after the fallbacks.
        if (!AppUtils.isNotEmpty(email) || !AppUtils.isNotEmpty(address)) {
          OurUpiActivity.loadProfile(activity);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    activity.progressDialog.dismissLoading();
    CommonUtils.logFailure(t, AppUtils.stringBuilder("onFailure "), "OurUpiActivity");
  }
}
