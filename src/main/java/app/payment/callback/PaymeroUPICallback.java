/*
 * Renders the HTML body of the UPI request in the activity's WebView, with JavaScript enabled and
 * a bridge exposed to page scripts as AndroidFunction. The dialog is shown again right after being
 * dismissed so that it covers the page load. The web client's onPageFinished then closes it.
 */
package app.payment.callback;

import common.CommonUtils;

import retrofit2.Callback;

import retrofit2.Response;

import retrofit2.Call;

import android.util.Log;

import com.pritador.project.ls.paymero.PaymeroUPIActivity;


public class PaymeroUPICallback implements Callback<String> {
    public final PaymeroUPIActivity activity;

    public PaymeroUPICallback(PaymeroUPIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismissLoading();

        Log.d("PaymeroUPI", "PaymeroUPI Response: " + response.body());
        String html = response.body();
        activity.loadingDialog.loadingDialog.show();
        PaymeroUPIActivity.PaymeroUPIBridge webAppInterface = activity.new PaymeroUPIBridge(activity);
        activity.webView.getSettings().setLightTouchEnabled(true);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        // The interface is added before loading, and page scripts reach it under the name
        // AndroidFunction.
        activity.webView.addJavascriptInterface(webAppInterface, "AndroidFunction");
        activity.webView.setWebViewClient(new PaymeroUPIWebClient(activity));
        activity.webView.loadData(html, "text/html; charset=utf-8", "UTF-8");

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loadingDialog.dismissLoading();
        CommonUtils.logFailure(t, new StringBuilder("onFailure "), "PaymeroUPI");
    }
}
