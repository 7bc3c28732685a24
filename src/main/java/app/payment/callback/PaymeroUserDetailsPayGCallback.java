/*
 * On a 2xx response, hides the loading view, shows the WebView, logs the body and passes it to the
 * activity's static openPayGLink. The loader is hidden for any response. A failed call is only
 * logged, so the loader stays as it was.
 */
package app.payment.callback;

import common.CommonUtils;

import retrofit2.Callback;

import retrofit2.Response;

import retrofit2.Call;

import android.util.Log;
import android.view.View;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;


public class PaymeroUserDetailsPayGCallback implements Callback<String> {
    public final PaymeroUserDetailsActivity activity;

    public PaymeroUserDetailsPayGCallback(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.hide();

        if (response.isSuccessful()) {
            activity.loadingView.setVisibility(View.GONE);
            activity.webView.setVisibility(View.VISIBLE);
            Log.d("PaymeroUserDetail", "payG link: " + response.body());
            PaymeroUserDetailsActivity.openPayGLink(activity, response.body());
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        CommonUtils.logFailure(t, new StringBuilder("onFailure "), "PaymeroUserDetail");
    }
}
