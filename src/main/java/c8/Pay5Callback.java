package c8;

import android.view.View;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

import common.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to the Pay5 request of the user details screen: shows the payment page that the server returns.
 */
public class Pay5Callback implements Callback<String> {
    public final PaymeroUserDetailsActivity activity;

    public Pay5Callback(PaymeroUserDetailsActivity activity) {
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
        CommonUtils.logFailure(t, new StringBuilder("onFailure "), "PaymeroUserDetail");
    }
}
