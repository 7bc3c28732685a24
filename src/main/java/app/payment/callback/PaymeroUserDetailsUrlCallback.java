/*
 * On a 2xx response, treats the body as a URL and opens it in the user-details WebView. Before
 * loading, it hides the form's scroll view, exposes a JavaScript bridge as AndroidFunction and
 * installs a client that sends upi: links to external apps. The setup matches the HTML callback
 * except that a URL is loaded instead of markup. Non-2xx responses only close the dialog.
 */
package app.payment.callback;

import common.CommonUtils;

import retrofit2.Callback;

import retrofit2.Response;

import retrofit2.Call;

import android.view.View;
import android.webkit.WebSettings;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;


public class PaymeroUserDetailsUrlCallback implements Callback<String> {
    public final PaymeroUserDetailsActivity activity;

    public PaymeroUserDetailsUrlCallback(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progressDialog.dismissLoading();

        if (response.isSuccessful()) {
            activity.scrollView.setVisibility(View.GONE);
            activity.webView.setVisibility(View.VISIBLE);
            String url = response.body();
            // The dialog is reopened right after being dismissed so it spans the page load until
            // the web client's onPageFinished closes it.
            activity.progressDialog.loadingDialog.show();
            PaymeroUserDetailsActivity.WebAppBridge webAppInterface = activity.new WebAppBridge(activity);
            activity.webView.getSettings().setLightTouchEnabled(true);
            activity.webView.getSettings().setJavaScriptEnabled(true);
            activity.webView.addJavascriptInterface(webAppInterface, "AndroidFunction");
            activity.webView.setWebViewClient(new PaymeroUserDetailsUpiWebClient(activity));
            activity.webView.getSettings().setLoadsImagesAutomatically(true);
            activity.webView.getSettings().setDomStorageEnabled(true);
            activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            activity.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
            activity.webView.getSettings().setLoadWithOverviewMode(true);
            activity.webView.getSettings().setUseWideViewPort(true);
            activity.webView.getSettings().setBuiltInZoomControls(false);
            activity.webView.getSettings().setSupportZoom(false);
            // Loading comes last so the client, bridge and settings above apply from the first
            // page.
            activity.webView.loadUrl(url);
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressDialog.dismissLoading();
        CommonUtils.logFailure(t, new StringBuilder("onFailure "), "PaymeroUserDetail");
    }
}
