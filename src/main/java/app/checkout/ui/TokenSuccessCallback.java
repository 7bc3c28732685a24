/*
 * Success handler for the action template fetch: stores the returned text in the WebView's j,
 * marks k and logs by result, then calls CFWebView.a with the saved headers, as the error path
 * does.
 */
package app.checkout.ui;

import com.cashfree.pg.ui.web_checkout.CFWebView;

import java.util.HashMap;

/** Callback for the action template request
 */

public class TokenSuccessCallback implements g.b {
    public final CFWebView webView;
    public final HashMap headers;

    public TokenSuccessCallback(CFWebView webView, HashMap headers) {
        this.webView = webView;
        this.headers = headers;
    }

    @Override
    public void a(String token) {
        // Stored even when null or empty; k becomes true only for a non-empty token, and is left
        // unchanged otherwise.
        webView.j = token;
        e.c_2 logger;
        o.a eventType;
        if (token != null && !token.isEmpty()) {
            webView.k = true;
            logger = webView.l;
            eventType = o.a.ACTION_TEMP_RECEIVED;
        } else {
            logger = webView.l;
            eventType = o.a.ACTION_TEMP_DISABLED;
        }
        logger.a(eventType, toString(), null);
        CFWebView.a(webView, headers);
    }
}
