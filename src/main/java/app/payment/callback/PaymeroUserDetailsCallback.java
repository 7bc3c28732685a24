/*
 * On a 2xx response, hides the loading view, shows the WebView and passes the body to the
 * activity's static showHtmlPage for display. The loader is hidden on any response, but a failed
 * call is only logged and leaves the loader as it was.
 */
package app.payment.callback;

import common.CommonUtils;

import retrofit2.Callback;

import retrofit2.Response;

import retrofit2.Call;

import android.view.View;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;


public class PaymeroUserDetailsCallback implements Callback<String> {
    public final PaymeroUserDetailsActivity activity;

    public PaymeroUserDetailsCallback(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.hide();

        if (response.isSuccessful()) {
            activity.loadingView.setVisibility(View.GONE);
            activity.webView.setVisibility(View.VISIBLE);
            PaymeroUserDetailsActivity.showHtmlPage(activity, response.body());

        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        CommonUtils.logFailure(t, new StringBuilder("onFailure "), "PaymeroUserDetail");
    }
}
