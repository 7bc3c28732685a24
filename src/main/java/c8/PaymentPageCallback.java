package c8;

import android.view.View;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

import common.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to a gateway request of the user details screen: shows the payment page that the server returns in
 * place of the form. Each gateway's callback of this package is one of these.
 */
public class PaymentPageCallback implements Callback<String> {
    public final PaymeroUserDetailsActivity activity;

    public PaymentPageCallback(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progressDialog.dismissLoading();
        if (response.isSuccessful()) {
            activity.scrollView.setVisibility(View.GONE);
            activity.webView.setVisibility(View.VISIBLE);
            PaymeroUserDetailsActivity.loadHtmlPage(activity, response.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressDialog.dismissLoading();
        CommonUtils.logFailure(t, new StringBuilder("onFailure "), "PaymeroUserDetail");
    }
}
