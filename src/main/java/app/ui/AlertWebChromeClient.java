/*
 * Shows each JavaScript alert from a page as a short toast with the alert's message instead of a
 * dialog, using the AppWebView field as the toast's context.
 */
package app.ui;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.pritador.project.sg.AppWebView;

public class AlertWebChromeClient extends WebChromeClient {
    public final AppWebView webView;

    public AlertWebChromeClient(AppWebView appWebView) {
        super();
        this.webView = appWebView;
    }

    @Override
    public boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        Toast.makeText(this.webView, str2, Toast.LENGTH_SHORT).show();
        // Returning true means the client handles the alert itself, so the JsResult must be
        // confirmed; otherwise the page's script stays blocked waiting on the alert.
        jsResult.confirm();
        return true;
    }
}
