package app.ui;

import android.view.View;

import core.ValueEncoder;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The withdrawal page's KYC check: a "kyc" of "0" marks KYC as pending and shows its section; then
 * the stored bank details are loaded into the page (BankDetailsCallback).
 */
public class CheckKycCallback implements Callback<String> {
    public final WithdrawalFragment fragment;
    public final String empId;

    public CheckKycCallback(WithdrawalFragment fragment, String empId) {
        this.fragment = fragment;
        this.empId = empId;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                fragment.kycPending = new JSONObject(response.body()).optString("kyc").equals("0");
                fragment.kycLayout.setVisibility(fragment.kycPending ? View.VISIBLE : View.GONE);
                ValueEncoder encoder = new ValueEncoder();
                fragment.apiService.getCustomerAccountDetails(ValueEncoder.toText(encoder.encode(empId)))
                        .enqueue(new BankDetailsCallback(fragment, encoder));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
