/*
 * Fills the withdrawal screen's four bank fields from the reply to a bank details request. Each
 * value in the reply's data object goes through the decoder and is turned into a String before it
 * is shown. Whether the inputs stay editable follows the screen's kycPending flag. A parse or
 * decode error is only printed, so the fields keep their old text or are left partly filled.
 */
package app.ui;

import core.ValueEncoder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class BankDetailsCallback implements Callback<String> {
    public final WithdrawalFragment bankScreen;
    public final ValueEncoder decoder;

    public BankDetailsCallback(WithdrawalFragment bankScreen, ValueEncoder decoder) {
        this.bankScreen = bankScreen;
        this.decoder = decoder;
    }

    public void onResponse(Call<String> c, Response<String> r) {
        if (r.isSuccessful()) {
            try {
                if (r.body() != null) {
                    JSONObject jsonObject = new JSONObject((String) r.body());
                    // Only Code 200 fills the form; getInt also accepts a numeric string, and any
                    // other code leaves the screen untouched with no message.
                    if (Integer.valueOf(jsonObject.getInt("Code")).equals(200)) {
                        JSONObject accountData = jsonObject.getJSONObject("data");

                        bankScreen.accountHolderInput.setText(new String(decoder.decode(accountData.getString("account_holder_name"))));
                        bankScreen.accountNumberInput.setText(new String(decoder.decode(accountData.getString("account_number"))));
                        bankScreen.ifscInput.setText(new String(decoder.decode(accountData.getString("ifsc_code"))));
                        // bank_name is read with optString, so a missing key does not throw here,
                        // unlike the three fields above.
                        bankScreen.bankNameInput.setText(new String(decoder.decode(accountData.optString("bank_name"))));
                        // Pending KYC enables all four inputs; otherwise all four are disabled and
                        // show the fetched values read-only.
                        if (bankScreen.kycPending) {
                            bankScreen.accountHolderInput.setEnabled(true);
                            bankScreen.accountNumberInput.setEnabled(true);
                            bankScreen.ifscInput.setEnabled(true);
                            bankScreen.bankNameInput.setEnabled(true);
                        } else {
                            bankScreen.accountHolderInput.setEnabled(false);
                            bankScreen.accountNumberInput.setEnabled(false);
                            bankScreen.ifscInput.setEnabled(false);
                            bankScreen.bankNameInput.setEnabled(false);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onFailure(Call<String> c, Throwable e) {
        e.printStackTrace();
    }
}
