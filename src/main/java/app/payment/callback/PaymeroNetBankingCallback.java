/*
 * Takes the HTML returned by the net-banking request and renders it in the activity's WebView,
 * with JavaScript on and a bridge object exposed to the page as AndroidFunction. The loading
 * dialog is dismissed when the response arrives and shown again at once. It stays up until the web
 * client's onPageFinished dismisses it.
 */
package app.payment.callback;

import common.CommonUtils;

import retrofit2.Callback;

import retrofit2.Response;

import retrofit2.Call;

import android.util.Log;

import com.pritador.project.ls.paymero.PaymeroNetBankingActivity;


public class PaymeroNetBankingCallback implements Callback<String> {
    public final PaymeroNetBankingActivity activity;

    public PaymeroNetBankingCallback(PaymeroNetBankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismissLoading();
        // response.body() is the html
        Log.d("PaymeroNetBanking", "PaymeroNetBanking Response body: " + response.body());
        String html = response.body();
        activity.loadingDialog.loadingDialog.show();
        // The bridge is an inner class of the activity, hence the activity.new form.
        PaymeroNetBankingActivity.PaymeroNetBankingBridge webAppInterface = activity.new PaymeroNetBankingBridge(activity);
        activity.webView.getSettings().setLightTouchEnabled(true);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.addJavascriptInterface(webAppInterface, "AndroidFunction");
        // The client and bridge are set before loadData, so the first page load already reaches
        // them.
        activity.webView.setWebViewClient(new PaymeroNetBankingWebClient(activity));
        activity.webView.loadData(html, "text/html; charset=utf-8", "UTF-8");


    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loadingDialog.dismissLoading();
        CommonUtils.logFailure(t, new StringBuilder("onFailure "), "PaymeroNetBanking");
    }
}
