/*
 * Handles the bank-details reply. It closes the loading dialog, parses the JSON body and, when
 * "Code" is 200, fills the four bank fields with values passed through the ValueEncoder's decode.
 * The activity's kycShown flag then decides whether those fields are editable and whether the KYC
 * layout and submit button are shown. A stored KYC upload count of one or more hides that section
 * again in favour of the support text. Parse and decode errors are only logged.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.pritador.project.sg.ActivityBankDetails;

import org.json.JSONObject;

import utils.AppUtils;

import core.ValueEncoder;

public class BankDetailsCallback5 implements Callback<String> {
    public final ActivityBankDetails activity;
    public final ValueEncoder decoder;

    public BankDetailsCallback5(ActivityBankDetails activity, ValueEncoder decoder) {
        this.activity = activity;
        this.decoder = decoder;
    }


    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed before any check, so the dialog closes for every response, successful or not,
        // just as it does in onFailure.
        activity.loadingDialog.dismissLoading();
        if (response.isSuccessful()) {
            try {
                if (response.body() != null) {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // getInt throws JSONException when "Code" is missing or not numeric, which
                    // jumps to the catch and leaves every field untouched.
                    Integer statusCode = Integer.valueOf(jsonObject.getInt("Code"));
                    if (statusCode.equals(200)) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        activity.holderNameInput.setText(new String(decoder.decode(data.getString("account_holder_name"))));
                        activity.accountNumberInput.setText(new String(decoder.decode(data.getString("account_number"))));
                        activity.ifscInput.setText(new String(decoder.decode(data.getString("ifsc_code"))));
                        // optString does not throw when "bank_name" is absent, unlike the
                        // getString calls above, so a missing bank name does not abort the fill
                        // the way a missing account field would.
                        activity.bankNameInput.setText(new String(decoder.decode(data.optString("bank_name"))));
                        if (activity.kycShown) {
                            activity.holderNameInput.setEnabled(true);
                            activity.accountNumberInput.setEnabled(true);
                            activity.ifscInput.setEnabled(true);
                            activity.bankNameInput.setEnabled(true);
                            activity.kycLayout.setVisibility(View.VISIBLE);
                            activity.submitButton.setVisibility(View.VISIBLE);
                        } else {
                            activity.holderNameInput.setEnabled(false);
                            activity.accountNumberInput.setEnabled(false);
                            activity.ifscInput.setEnabled(false);
                            activity.bankNameInput.setEnabled(false);
                            activity.kycLayout.setVisibility(View.GONE);
                            activity.submitButton.setVisibility(View.GONE);
                        }
                    }
                    // Reached for any parsed body, even when Code is not 200, so the upload-count
                    // check applies whatever the status.
                    SharedPreferences singleSession = AppUtils.getPrefs(activity);
                    // Once at least one KYC upload is recorded and kycShown is true, the layout
                    // and submit button made visible above are hidden again and the support text
                    // is shown.
                    if (singleSession.getInt("sp_kyc_upload_count", 0) >= 1) {
                        if (activity.kycShown) {
                            activity.kycLayout.setVisibility(View.GONE);
                            activity.submitButton.setVisibility(View.GONE);
                            activity.supportText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                Log.d("ActivityBank", "JSONException " + e.getMessage());
            }

        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loadingDialog.dismissLoading();
        Log.d("ActivityBank", "onFailure " + t.getMessage());
    }
}
