/*
 * Decodes a successful reply with the given ValueEncoder into a page address and loads it in the
 * web view, hiding the form's scroll view first. The progress dialog closes on every path. A
 * non-2xx reply leaves the form in view, and a network failure is logged under
 * "PaymeroUserDetail". UpiNetBankingCallback reuses this class unchanged.
 */
package c8;

import android.view.View;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

import common.CommonUtils;

import core.ValueEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to the Rushpay request of the user details screen: opens the payment page whose encoded address the server returns.
 */
public class RushpayCallback implements Callback<String> {
    public final PaymeroUserDetailsActivity activity;
    public final ValueEncoder decoder;

    public RushpayCallback(PaymeroUserDetailsActivity activity, ValueEncoder decoder) {
        this.activity = activity;
        this.decoder = decoder;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progressDialog.dismissLoading();
        try {
            if (response.isSuccessful()) {
                activity.scrollView.setVisibility(View.GONE);
                activity.webView.setVisibility(View.VISIBLE);
                // If decoding throws here, the views have already been swapped, so the web view
                // shows without a new page loaded.
                PaymeroUserDetailsActivity.loadPageUrl(activity, new String(decoder.decode(response.body())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressDialog.dismissLoading();
        CommonUtils.logFailure(t, new StringBuilder("onFailure "), "PaymeroUserDetail");
    }
}
