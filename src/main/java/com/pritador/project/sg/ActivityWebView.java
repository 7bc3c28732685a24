package com.pritador.project.sg;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.eight.R;

/**
 * Shows what its "type" extra carries in a WebView: a URL is loaded, any other text (the terms
 * and conditions the server sent) is shown as HTML.
 */
public class ActivityWebView extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webView);
        String type = getIntent().getStringExtra("type");
        if (type != null && (type.startsWith("http://") || type.startsWith("https://"))) {
            webView.loadUrl(type);
        } else {
            webView.loadDataWithBaseURL(null, type, "text/html", "UTF-8", null);
        }
    }
}
