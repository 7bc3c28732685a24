package c8;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

import common.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to the UPI deposit request of the user details screen: once the server takes it, asks for its status.
 */
public class PaymentSubmitCallback implements Callback<String> {
    public final PaymeroUserDetailsActivity activity;

    public PaymentSubmitCallback(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progressDialog.dismissLoading();
        if (response.isSuccessful()) {
            PaymeroUserDetailsActivity.checkPaymentStatus(activity);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressDialog.dismissLoading();
        CommonUtils.logFailure(t, new StringBuilder("onFailure "), "PaymeroUserDetail");
    }
}
