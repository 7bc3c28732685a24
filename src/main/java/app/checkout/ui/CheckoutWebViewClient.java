/*
 * WebViewClient for the checkout page. On each history update it hides the host's action UI and
 * injects scripts. It also takes over every link load, so requests go over https and carry a
 * Referer header. The host passed in must be a CFPaymentActivity, because it is cast to one on
 * each update.
 */
package app.checkout.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.cashfree.pg.ui.web_checkout.CFWebView;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Callback for the checkout WebView
 */

public class CheckoutWebViewClient extends WebViewClient {
    public final CFWebView webView;
    public final i.b host;

    public CheckoutWebViewClient(CFWebView webView, i.b host) {
        this.webView = webView;
        this.host = host;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        ((CFPaymentActivity) host).hideActionUI();
        if ((!url.startsWith("https://www.cashfree.com/") || !url.startsWith("https://payments.cashfree.com/")) && !webView.j.isEmpty()) {
            // Runs the script text held in j, followed by a checkAction call that receives the new
            // URL, quoted by JSONObject.quote as a JavaScript string literal.
            webView.evaluateJavascript(webView.j + " checkAction(" + JSONObject.quote(url) + ");", null);
        }
        if (url.startsWith("https://payments.cashfree.com/")) {
            webView.evaluateJavascript(" setAPPVersion('1.5.1');", null);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Set Referer, falling back to the Cashfree site when none is set.
        HashMap<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", (webView.m.isEmpty() ? "https://www.cashfree.com/" : webView.m));

        url = url.startsWith("http://") ? "https://" + url.substring("http://".length()) : url;

        webView.loadUrl(url, extraHeaders);
        // Returning true tells the WebView the load is handled here, since loadUrl above has
        // already started it with the extra headers.
        return true;
    }
}
