package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.pritador.game.eight.R;
import com.pritador.project.sg.ActivityBankDetails;

import org.json.JSONException;
import org.json.JSONObject;

public class BankDetailsKycCallback implements Callback<String> {
    public final ActivityBankDetails bankDetails;
    public BankDetailsKycCallback(ActivityBankDetails bankDetails) {
        this.bankDetails = bankDetails;
    }

    @Override
    public void onFailure(final Call<String> call, final Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onResponse(final Call<String> call, final Response<String> response) {

        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject json = new JSONObject(response.body());

                // "0" means pending here: the section is shown with a coloured status label. Any
                // other value hides the section and clears both verification flags.
                if (json.getString("kyc").equals("0")) {
                    bankDetails.kycShown = true;
                    bankDetails.kycLayout.setVisibility(View.VISIBLE);

                    SpannableString kycLabelText = new SpannableString("KYC (Pending)");
                    // The span runs from index 4 to one past the first ")" found from index 4. In
                    // "KYC (Pending)" that is 4 to 13, so "(Pending)" is red and "KYC " keeps the
                    // default colour.
                    kycLabelText.setSpan(new ForegroundColorSpan(bankDetails.getResources().getColor(R.color.red)), 4, kycLabelText.toString().indexOf(")", 4) + 1, 0);

                    bankDetails.kycLabel.setText(kycLabelText);
                } else {
                    bankDetails.kycShown = false;
                    bankDetails.frontVerified = false;
                    bankDetails.backVerified = false;
                    bankDetails.kycLayout.setVisibility(View.GONE);
                }

                // Runs on both branches after the flags are set, so they already hold their new
                // values when the reload starts.
                ActivityBankDetails.fetchBankDetails(bankDetails);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
