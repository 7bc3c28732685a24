package app.payment.callback;

import android.view.View;

import com.pritador.project.sg.paymero.PaymeroUserDetailsActivity;

import app.ui.Decryptor;

import api.ApiCallback;
import api.Call;
import api.Response;

import apputil.AppUtils;

public class DecryptedResultHandler implements ApiCallback<String> {

    public final PaymeroUserDetailsActivity activity;

    public final Decryptor decryptor;

    public DecryptedResultHandler(PaymeroUserDetailsActivity activity, Decryptor decryptor) {
        this.activity = activity;
        this.decryptor = decryptor;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            activity.loadingDialog.dismiss();
            if (response.isSuccessful()) {
                activity.t().f();
                activity.inputLayout.setVisibility(View.GONE);
                activity.paymentLayout.setVisibility(View.VISIBLE);
                PaymeroUserDetailsActivity.showPaymentDetails(activity,new String(decryptor.decrypt(response.body)));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        AppUtils.logThrowable(th, AppUtils.builderOf("onFailure "), "PaymeroUserDetail");
    }
}
