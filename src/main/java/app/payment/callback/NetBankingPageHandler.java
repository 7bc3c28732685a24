/*
 * Loads the HTML page from the net-banking response into the wallet activity's web view, with
 * JavaScript on and a bridge object exposed to the page. The response status is not checked;
 * whatever body arrives is logged and loaded.
 */
package app.payment.callback;

import common.CommonUtils;

import retrofit2.Callback;

import retrofit2.Response;

import retrofit2.Call;

import android.util.Log;

import com.pritador.project.ls.paymero.PaymeroWalletActivity;


import utils.AppUtils;

public class NetBankingPageHandler implements Callback<String> {

    public final PaymeroWalletActivity activity;

    public NetBankingPageHandler(PaymeroWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismissLoading();
        String body = response.body();
        Log.d("PaymeroNetBanking", "PaymeroNetBanking Response body: " + body);
        // Show the returned HTML page in the web view with the JavaScript bridge attached.
        activity.loadingDialog.loadingDialog.show();
        // The bridge is an inner class of the activity, so it needs the enclosing activity
        // instance to be created. Page scripts reach it under the name AndroidFunction.
        PaymeroWalletActivity.PaymeroWalletBridge bridge = activity.new PaymeroWalletBridge(activity);
        activity.webView.getSettings().setLightTouchEnabled(true);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.addJavascriptInterface(bridge, "AndroidFunction");
        activity.webView.setWebViewClient(new PaymeroWalletWebClient(activity));
        activity.webView.loadData(body, "text/html; charset=utf-8", "UTF-8");
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        activity.loadingDialog.dismissLoading();
        CommonUtils.logFailure(th, AppUtils.stringBuilder("onFailure "), "PaymeroNetBanking");
    }
}
