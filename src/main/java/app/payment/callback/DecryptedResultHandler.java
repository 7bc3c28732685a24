/*
 * On success, hides the input view, shows the payment view and passes the decoded body to
 * showPaymentDetails. Any exception is only printed, with no message to the user.
 */
package app.payment.callback;

import common.CommonUtils;

import retrofit2.Callback;

import retrofit2.Response;

import retrofit2.Call;

import android.view.View;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

import core.ValueEncoder;


import utils.AppUtils;

public class DecryptedResultHandler implements Callback<String> {

    public final PaymeroUserDetailsActivity activity;

    /**
     * Decodes the response body; it is used only in onResponse.
     */
    public final ValueEncoder decoder;

    public DecryptedResultHandler(PaymeroUserDetailsActivity activity, ValueEncoder decoder) {
        this.activity = activity;
        this.decoder = decoder;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            activity.loadingDialog.dismissLoading();
            if (response.isSuccessful()) {
                activity.t().f();
                activity.inputLayout.setVisibility(View.GONE);
                activity.paymentLayout.setVisibility(View.VISIBLE);
                // The views switch before decoding, so if decode throws, the payment view is
                // already visible but showPaymentDetails is never called.
                PaymeroUserDetailsActivity.showPaymentDetails(activity,new String(decoder.decode(response.body())));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        CommonUtils.logFailure(th, AppUtils.stringBuilder("onFailure "), "PaymeroUserDetail");
    }
}
