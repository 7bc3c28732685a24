/*
 * Plain web client for the user-details WebView. It loads every link in place, logs load errors
 * and dismisses the activity's progress dialog when a page finishes.
 */
package app.payment.callback;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

public class PaymeroUserDetailsWebClient extends WebViewClient {
    public final PaymeroUserDetailsActivity activity;

    public PaymeroUserDetailsWebClient(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressDialog.dismissLoading();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.e("PaymeroUserDetail", "Error: " + description);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("PaymeroUserDetail", "Processing webview url click...");
        // Returning true after loading the URL here keeps all navigation inside this WebView.
        view.loadUrl(url);
        return true;
    }
}
