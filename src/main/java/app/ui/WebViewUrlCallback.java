package app.ui;

import android.view.View;

import com.pritador.project.sg.AppWebView;

import core.ValueEncoder;
import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

/**
 * Callback for fetching the initial URL for the WebView.
 * Decodes the URL before loading it into the webview.
 */
public class WebViewUrlCallback implements Callback<String>{
  public final AppWebView webView;

  public WebViewUrlCallback(AppWebView webView) { this.webView = webView; }

  @Override public void onResponse(Call<String> call, Response<String> response) {
    if (response.isSuccessful() && response.body() != null) {
      try {
        JSONObject jsonObject = new JSONObject(response.body());

        ValueEncoder decoder = new ValueEncoder();
        // optString returns an empty value instead of throwing when "url" is missing.
        String encodedUrl = jsonObject.optString("url");
        String decodedUrl = new String(decoder.decode(encodedUrl));

        // The progress bar is hidden after a successful parse, and in the catch below on failure,
        // where the loader is dismissed too.
        webView.progressBar.setVisibility(View.GONE);
        webView.browser.loadUrl(decodedUrl);
      } catch (Exception e) {
        e.printStackTrace();
        webView.progressBar.setVisibility(View.GONE);
        webView.loader.dismissLoading();
      }
    }
  }

  @Override public void onFailure(Call<String> call, Throwable t) {
    webView.loader.dismissLoading();
    AppUtils.showNetworkError(webView);
  }
}
