package app.ui;

import android.view.View;

import com.pritador.project.sg.AppWebView;

import errors.FailureNotifier;

import org.json.JSONObject;

/**
 * Callback for fetching the initial URL for the WebView.
 * Decodes the URL before loading it into the webview.
 */
public class WebViewUrlCallback implements ga.d_2<String>{
  public final AppWebView webView;

  public WebViewUrlCallback(AppWebView webView) { this.webView = webView; }

  @Override public void b(ga.b<String> call, ga.n_2<String> response) {
    if (response.b() && response.b != null) {
      try {
        JSONObject jsonObject = new JSONObject(response.b);

        Decryptor decoder = new Decryptor();
        // optString returns an empty value instead of throwing when "url" is missing.
        String encodedUrl = jsonObject.optString("url");
        String decodedUrl = new String(decoder.decode(encodedUrl));

        // The progress bar is hidden only after a successful parse. On failure, the loader is
        // dismissed instead.
        webView.progressBar.setVisibility(View.GONE);
        webView.browser.loadUrl(decodedUrl);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override public void a(ga.b<String> call, Throwable t) {
    webView.loader.dismiss();
    FailureNotifier.show(webView);
  }
}
