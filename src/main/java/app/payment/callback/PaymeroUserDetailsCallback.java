package app.payment.callback;

import android.view.View;

import com.pritador.project.sg.paymero.PaymeroUserDetailsActivity;

import http.ApiCallback;
import http.Call;
import http.Response;
import util.ReUsedLoad;

public class PaymeroUserDetailsCallback implements ApiCallback<String> {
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
            PaymeroUserDetailsActivity.showHtmlPage(activity, response.body);

        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        ReUsedLoad.logThrowable(t, new StringBuilder("onFailure "), "PaymeroUserDetail");
    }
}
