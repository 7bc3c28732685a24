package app.payment.callback;

import android.view.View;

import com.pritador.project.sg.paymero.PaymeroUserDetailsActivity;

import api.ApiCallback;
import api.Call;
import api.Response;

import apputil.AppUtils;

public class ResultHandler implements ApiCallback<String> {

    public final PaymeroUserDetailsActivity activity;

    public ResultHandler(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismiss();
        if(response.isSuccessful()){
            activity.t().f();
            activity.inputLayout.setVisibility(View.GONE);
            activity.paymentLayout.setVisibility(View.VISIBLE);
            PaymeroUserDetailsActivity.showPaymentDetails(activity,response.body);
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        AppUtils.logThrowable(th, AppUtils.builderOf("onFailure "), "PaymeroUserDetail");
    }
}
