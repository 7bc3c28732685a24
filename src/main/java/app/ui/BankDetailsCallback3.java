/*
 * Handles the reply to a request for deposit account details on the manual deposit screen. On a
 * 2xx reply with a body, it parses a JSON object with five sections and decodes each field through
 * one ValueEncoder. It stores one BankAccountInfo per section in the fragment's paymentMethods
 * under that section's key, then clicks the bank icon so the screen reacts to the bank entry.
 * Every reply and every failure first dismisses the loading dialog, and a transport failure also
 * shows a network error.
 */
package app.ui;

import core.ValueEncoder;

import org.json.JSONObject;

import model.BankAccountInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/**
 * Holds the fragment whose dialog, paymentMethods map and bank icon the reply updates.
 */
public class BankDetailsCallback3 implements Callback<String> {
    public final ManualDepositFragment bankFragment;

    public BankDetailsCallback3(ManualDepositFragment bankFragment) {
        this.bankFragment = bankFragment;
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        this.bankFragment.progressDialog.dismissLoading();
        AppUtils.showNetworkError(this.bankFragment.getActivity());
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The dialog is dismissed before any check, so it closes on error replies too; a non-2xx
        // or empty reply then does nothing further.
        this.bankFragment.progressDialog.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            ManualDepositFragment addFundsActivity = this.bankFragment;
            String str = response.body();
            try {
                // One decoder instance serves every field of every section.
                ValueEncoder decoder = new ValueEncoder();
                // getJSONObject and getString throw JSONException when a key is missing, and the
                // catch below only logs it. Sections stored before the failing one stay in the
                // map, and the bank icon click is skipped.
                JSONObject root = new JSONObject(str);
                JSONObject bankJsonObject = root.getJSONObject("bank");
                BankAccountInfo bankDetails = new BankAccountInfo();
                // Only the bank section has a third field, read from swift_ifsc; the other four
                // sections set name and number only.
                bankDetails.accountName = new String(decoder.decode(bankJsonObject.getString("account_name")));
                bankDetails.accountNumber = new String(decoder.decode(bankJsonObject.getString("account_number")));
                bankDetails.ifscCode = new String(decoder.decode(bankJsonObject.getString("swift_ifsc")));
                addFundsActivity.paymentMethods.put("bank", bankDetails);

                JSONObject phonepeJsonObject = root.getJSONObject("Ppay");
                BankAccountInfo phonepeDetails = new BankAccountInfo();
                phonepeDetails.accountName = new String(decoder.decode(phonepeJsonObject.getString("account_name")));
                phonepeDetails.accountNumber = new String(decoder.decode(phonepeJsonObject.getString("account_number")));
                addFundsActivity.paymentMethods.put("Ppay", phonepeDetails);

                JSONObject googlepayJsonObject = root.getJSONObject("Gpay");
                BankAccountInfo googlepayDetails = new BankAccountInfo();
                googlepayDetails.accountName = new String(decoder.decode(googlepayJsonObject.getString("account_name")));
                googlepayDetails.accountNumber = new String(decoder.decode(googlepayJsonObject.getString("account_number")));
                addFundsActivity.paymentMethods.put("Gpay", googlepayDetails);

                JSONObject paytmJsonObject = root.getJSONObject("Paytm");
                BankAccountInfo paytmDetails = new BankAccountInfo();
                paytmDetails.accountName = new String(decoder.decode(paytmJsonObject.getString("account_name")));
                paytmDetails.accountNumber = new String(decoder.decode(paytmJsonObject.getString("account_number")));
                addFundsActivity.paymentMethods.put("Paytm", paytmDetails);

                JSONObject upiJsonObject = root.getJSONObject("Upi");
                BankAccountInfo upiDetails = new BankAccountInfo();
                upiDetails.accountName = new String(decoder.decode(upiJsonObject.getString("account_name")));
                upiDetails.accountNumber = new String(decoder.decode(upiJsonObject.getString("account_number")));
                addFundsActivity.paymentMethods.put("Upi", upiDetails);

                // The click runs only after all five sections have parsed and been stored, so the
                // map is complete when the bank entry is shown.
                addFundsActivity.bankIcon.performClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
