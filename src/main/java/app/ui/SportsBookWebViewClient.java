package app.ui;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SportsBookWebViewClient extends WebViewClient {
    public final LoadingDialogHelper loadingDialog;

    /** The loader of the page's screen (the sports book or the satta matka page), hidden once the page has loaded. */
    public SportsBookWebViewClient(LoadingDialogHelper loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Handle URL loading in the WebView
        view.loadUrl(url);
        // Loading the URL here and returning true keeps every navigation inside this WebView
        // rather than handing it to another app.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Page has finished loading
        loadingDialog.dismissLoading();
    }

    /**
     * Errors are only logged. The loader is hidden only when onPageFinished runs.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Log the WebView error
        Log.e("SportsBookActivity", "Error: " + description);
    }
}
