package app.ui;

import core.ValueEncoder;

import common.CommonUtils;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import com.pritador.project.ls.OurUpiActivity;

import common.Helpers;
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
   * @param cipher   Encryption utility for decrypting response
   */
  public UpiProfileCallback(OurUpiActivity activity, ValueEncoder cipher) {
    this.activity = activity;
    this.cipher = cipher;
  }

  /**
   * The loading indicator is dismissed for every HTTP response, whether it succeeded or not. The
   * failure path a() does not dismiss it.
   */
  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    activity.loadingHelper.dismissLoading();
    // Only a successful response touches the form. Error statuses leave every field as it was.
    if (response.isSuccessful()) {
      try {
        // A missing key stops filling at that point. Fields set before it keep their new values.
        JSONObject message = new JSONObject(response.body()).getJSONObject("message");
        // Only firstname, lastname, email and postcode are decrypted. City, address and mobile are
        // used as received.
        activity.firstNameEdit.setText(new String(cipher.decryptValue(message.getString("firstname"))));
        activity.lastNameEdit.setText(new String(cipher.decryptValue(message.getString("lastname"))));
        activity.emailEdit.setText(new String(cipher.decryptValue(message.getString("email"))).trim());
        // Compares against the text "null", not a JSON null. When it matches, the fixed fallback
        // code is used.
        if (new String(cipher.decryptValue(message.getString("postcode"))).equals("null")) {
          activity.postcodeEdit.setText("802164");
        } else {
          activity.postcodeEdit.setText(new String(cipher.decryptValue(message.getString("postcode"))));
        }
        activity.postcodeEdit.setText(message.getString("postcode"));
        activity.cityEdit.setText(message.getString("city"));
        activity.addressEdit.setText(message.getString("address"));
        activity.mobileEdit.setText(message.getString("mobile"));

        String address = activity.addressEdit.getText().toString();
        if (!AppUtils.isEmpty(address)) {
          address = (AppUtils.getPrefs(activity)).getString("sp_emp_state", null);
          activity.addressEdit.setText(address);
        }
        if (!AppUtils.isEmpty(activity.postcodeEdit.getText().toString())) {
          activity.postcodeEdit.setText("802164");
        }
        String email = activity.emailEdit.getText().toString();
        if (!AppUtils.isEmpty(email)) {
          email = (AppUtils.getPrefs(activity)).getString("sp_email", null);
          activity.emailEdit.setText(email);
        }
        // fillCachedFields runs when at least one of the two values is non-blank.
        if (!AppUtils.isEmpty(email) || !AppUtils.isEmpty(address)) {
          OurUpiActivity.fillCachedFields(activity);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    CommonUtils.logFailure(t, Helpers.prefixed("onFailure "), "OurUpiActivity");
  }
}
