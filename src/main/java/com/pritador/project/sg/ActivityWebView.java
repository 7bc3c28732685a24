package com.pritador.project.sg;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.eight.R;

import utils.AppUtils;

/**
 * Shows a page in a WebView, as its callers ask: the "chart" and "live_chat" types load the chart
 * site's chart and live chat pages; any other
 * "type" is loaded when it is a URL and shown as HTML otherwise (the terms the server sent).
 */
public class ActivityWebView extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        String type = getIntent().getStringExtra("type");
        String site = AppUtils.baseUrl("https://charts.example/");
        if ("chart".equals(type) || "live_chat".equals(type)) {
            webView.loadUrl(site + ("chart".equals(type) ? "web/site/chartp" : "web/site/livechat"));
        } else if (type != null && (type.startsWith("http://") || type.startsWith("https://"))) {
            webView.loadUrl(type);
        } else {
            webView.loadDataWithBaseURL(null, type, "text/html", "UTF-8", null);
        }
    }
}
