/*
 * Keeps every link of the lottery page inside the same WebView and closes SportsBookActivity2's
 * loader once a page finishes loading.
 */
package app.ui;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class LotteryWebViewClient extends WebViewClient {
    public final SportsBookActivity2 activity;

    public LotteryWebViewClient(SportsBookActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.loadingHelper.dismissLoading();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Load errors are only logged under the LotteryActivity tag; the loader is closed only in
        // onPageFinished.
        Log.e("LotteryActivity", "Error: " + description);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loadUrl marks the navigation as handled, so no external browser is
        // opened.
        view.loadUrl(url);
        return true;
    }
}
