/*
 * Error handler for the action template fetch. It logs ACTION_TEMP_FETCH_ERROR, still calls
 * CFWebView.a with the saved headers, then clears the WebView's k flag.
 */
package app.checkout.ui;

import com.cashfree.pg.ui.web_checkout.CFWebView;

import java.util.HashMap;

public class TokenErrorCallback implements g.a {
    public final CFWebView webView;
    public final HashMap headers;

    public TokenErrorCallback(CFWebView webView, HashMap headers) {
        this.webView = webView;
        this.headers = headers;
    }

    @Override
    public void a(String errorMessage) {
        webView.l.a(o.a.ACTION_TEMP_FETCH_ERROR, toString(), null);
        CFWebView.a(webView, headers);
        webView.k = false;
    }
}
