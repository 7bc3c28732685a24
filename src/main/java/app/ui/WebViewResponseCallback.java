/*
 * Retrofit callback for ActivityWacGameWebView. For a 2xx reply with a body, it parses the JSON,
 * passes its "url" field through ValueEncoder.decode and loads the result with loadGameUrl. It
 * then installs a WebViewClient and a WebChromeClient on the activity's webView. The loader is
 * dismissed when the reply arrives, shown again during page loading, and dismissed by
 * onPageFinished or by the catch block. Non-2xx replies and null bodies only dismiss the loader.
 */
package app.ui;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.pritador.project.ls.ActivityWacGameWebView;

import org.json.JSONObject;

import core.ValueEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebViewResponseCallback implements Callback<String> {
    public final ActivityWacGameWebView activity;
    public WebViewResponseCallback(ActivityWacGameWebView activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        this.activity.loader.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                String jsonresponce = response.body();
                JSONObject jsonobject = null;
                try {
                    jsonobject = new JSONObject(jsonresponce);
                    ValueEncoder d = new ValueEncoder();

                    // Shown again so the loader stays up until onPageFinished in the client set
                    // below.
                    activity.loader.loadingDialog.show();

                    // Any exception from parsing, decrypting or loading lands in the catch below,
                    // which prints it and dismisses the loader.
                    String url = new String(d.decode(jsonobject.getString("url")));

                    ActivityWacGameWebView.loadGameUrl(activity, url);
                    activity.webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            // This runs for each finished page, so the loader is dismissed after
                            // every navigation, not only the first.
                            WebViewResponseCallback.this.activity.loader.dismissLoading();
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Loading each link in the same view and returning true keeps
                            // navigation inside this WebView.
                            view.loadUrl(url);
                            return true;
                        }
                    });
                    activity.webView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                            // JavaScript alerts become short toasts. confirm() answers the alert
                            // at once, so the page does not wait on a dialog.
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                            result.confirm();
                            return true;
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    activity.loader.dismissLoading();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // On failure the stack trace prints and the loader is dismissed.
        t.printStackTrace();
        this.activity.loader.dismissLoading();
    }
}
