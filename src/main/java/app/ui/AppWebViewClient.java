/*
 * Routes every link click back into the WebView that raised it and dismisses the owner's loader
 * each time a page finishes loading.
 */
package app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritador.project.sg.AppWebView;

public class AppWebViewClient extends WebViewClient {

    public final AppWebView view;

    public AppWebViewClient(AppWebView v){
        view = v;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
       // The parameter shadows the field, so this loads into the WebView that raised the event,
       // and returning true stops the default handling.
       view.loadUrl(url);
           return true;
    }

    @Override
    public void onPageFinished(WebView view, final String url) {
        this.view.loader.dismissLoading();
    }

}
