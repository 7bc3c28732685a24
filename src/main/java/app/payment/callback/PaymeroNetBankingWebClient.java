/*
 * Web client for the net-banking page. It dismisses the activity's loading dialog once a page
 * finishes and keeps every link navigation inside the same WebView.
 */
package app.payment.callback;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritador.project.ls.paymero.PaymeroNetBankingActivity;

public class PaymeroNetBankingWebClient extends WebViewClient {
    public final PaymeroNetBankingActivity activity;

    public PaymeroNetBankingWebClient(PaymeroNetBankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.loadingDialog.dismissLoading();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps navigation in this WebView rather than
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }
}
