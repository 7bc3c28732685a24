/*
 * Reads the KYC flag from a successful JSON reply, stores it on the withdrawal screen and shows or
 * hides the screen's KYC section to match. Bad JSON and network failures are only printed, and the
 * screen keeps its previous state.
 */
package helpers;

import android.view.View;

import com.pritador.project.ls.WithdrawMoney;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The other withdrawal page's KYC check: a "kyc" of "0" marks KYC as required and shows its section. */
public class KycStatusCallback implements Callback<String> {
    public final WithdrawMoney activity;

    public KycStatusCallback(WithdrawMoney activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                // optString returns "" for a missing key. So only an explicit "0" sets kycRequired
                // true; any other value, or none, sets it false and hides the section.
                activity.kycRequired = new JSONObject(response.body()).optString("kyc").equals("0");
                activity.kycLayout.setVisibility(activity.kycRequired ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
