package app.ui;

import org.json.JSONObject;

import model.BankAccountInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;

/**
 * Fills the activity's payment-method map from one reply holding five sections of encrypted
 * fields.
 */
public class BankDetailsCallback3 implements Callback<String> {
    public final AddFundsActivity bankFragment;

    public BankDetailsCallback3(AddFundsActivity bankFragment) {
        this.bankFragment = bankFragment;
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        this.bankFragment.progressDialog.dismiss();
        AppUtils.showError(this.bankFragment.i());
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed before the status check, so it also closes on error replies.
        this.bankFragment.progressDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            AddFundsActivity addFundsActivity = this.bankFragment;
            String str = response.body();
            try {
                // One decryptor instance serves every field of every section.
                Decryptor decryptor = new Decryptor();
                JSONObject root = new JSONObject(str);
                // Sections are read in this fixed order. A missing section or field throws:
                // entries already put stay in the map, later ones are skipped, and the click below
                // never runs.
                JSONObject bankJsonObject = root.getJSONObject("bank");
                BankAccountInfo bankDetails = new BankAccountInfo();
                bankDetails.accountName = new String(decryptor.decrypt(bankJsonObject.getString("account_name")));
                bankDetails.accountNumber = new String(decryptor.decrypt(bankJsonObject.getString("account_number")));
                // Only the bank section carries the IFSC code. The other four sections fill name
                // and number only.
                bankDetails.ifscCode = new String(decryptor.decrypt(bankJsonObject.getString("swift_ifsc")));
                // Map keys match the JSON section names, so lookups elsewhere must use the same
                // spelling.
                addFundsActivity.paymentMethods.put("bank", bankDetails);

                JSONObject phonepeJsonObject = root.getJSONObject("Ppay");
                BankAccountInfo phonepeDetails = new BankAccountInfo();
                phonepeDetails.accountName = new String(decryptor.decrypt(phonepeJsonObject.getString("account_name")));
                phonepeDetails.accountNumber = new String(decryptor.decrypt(phonepeJsonObject.getString("account_number")));
                addFundsActivity.paymentMethods.put("Ppay", phonepeDetails);

                JSONObject googlepayJsonObject = root.getJSONObject("Gpay");
                BankAccountInfo googlepayDetails = new BankAccountInfo();
                googlepayDetails.accountName = new String(decryptor.decrypt(googlepayJsonObject.getString("account_name")));
                googlepayDetails.accountNumber = new String(decryptor.decrypt(googlepayJsonObject.getString("account_number")));
                addFundsActivity.paymentMethods.put("Gpay", googlepayDetails);

                JSONObject paytmJsonObject = root.getJSONObject("Paytm");
                BankAccountInfo paytmDetails = new BankAccountInfo();
                paytmDetails.accountName = new String(decryptor.decrypt(paytmJsonObject.getString("account_name")));
                paytmDetails.accountNumber = new String(decryptor.decrypt(paytmJsonObject.getString("account_number")));
                addFundsActivity.paymentMethods.put("Paytm", paytmDetails);

                JSONObject upiJsonObject = root.getJSONObject("Upi");
                BankAccountInfo upiDetails = new BankAccountInfo();
                upiDetails.accountName = new String(decryptor.decrypt(upiJsonObject.getString("account_name")));
                upiDetails.accountNumber = new String(decryptor.decrypt(upiJsonObject.getString("account_number")));
                addFundsActivity.paymentMethods.put("Upi", upiDetails);

                // Runs last so the bank selection's listener sees a fully filled map.
                addFundsActivity.bankIcon.performClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
