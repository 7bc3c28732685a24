/*
 * On a successful response, hides the input view, shows the payment view and hands the raw body to
 * showPaymentDetails. An unsuccessful response only dismisses the loading dialog, and transport
 * failures are only logged.
 */
package app.payment.callback;

import common.CommonUtils;

import retrofit2.Callback;

import retrofit2.Response;

import retrofit2.Call;

import android.view.View;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;


import utils.AppUtils;

public class ProgressResultHandler implements Callback<String> {

    public final PaymeroUserDetailsActivity activity;

    public ProgressResultHandler(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismissLoading();
        if(response.isSuccessful()){
            activity.t().f();
            activity.inputLayout.setVisibility(View.GONE);
            activity.paymentLayout.setVisibility(View.VISIBLE);
            // The body is passed as received, without decoding, unlike in DecryptedResultHandler.
            PaymeroUserDetailsActivity.showPaymentDetails(
                activity,
                response.body()
            );
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        CommonUtils.logFailure(th, AppUtils.stringBuilder("onFailure "), "PaymeroUserDetail");
    }
}
