/*
 * Hosts a game page in a WebView with JavaScript and DOM storage turned on, and chooses where the
 * page comes from by the "type" extra. For "SSG" it encodes the "id", "parent" and "provider"
 * extras and the stored user id, sends them to getGameUrl, and passes the reply to
 * WebViewUrlCallback together with this activity. Any other type loads the "game_url" extra right
 * away. This class hides the progress bar only on that direct path.
 */
package com.pritador.project.sg;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.game.eight.R;

import app.ui.AlertWebChromeClient;
import app.ui.AppWebViewClient;
import app.ui.LoadingDialogHelper;
import app.ui.WebViewUrlCallback;
import core.ValueEncoder;
import data.api.ApiService;
import network.ApiClient;
import utils.AppUtils;

/**
 * Shows a game page in a WebView. Its "type" extra says where the page comes from: "SSG" asks the
 * server for the game's URL from the "id", "parent" and "provider" extras; any other type loads
 * the "game_url" extra.
 */
public class AppWebView extends AppCompatActivity {

    public WebView browser;
    public ProgressBar progressBar;
    public LoadingDialogHelper loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_web_view);
        browser = findViewById(R.id.browser);
        progressBar = findViewById(R.id.progressBar);
        loader = new LoadingDialogHelper(this);
        browser.getSettings().setJavaScriptEnabled(true);
        browser.getSettings().setDomStorageEnabled(true);
        // Both clients are set before any load starts, so the first page already goes through
        // them.
        browser.setWebViewClient(new AppWebViewClient(this));
        browser.setWebChromeClient(new AlertWebChromeClient(this));
        // Putting the constant first means a missing "type" extra (null) does not throw; it simply
        // takes the direct-load path.
        if ("SSG".equals(getIntent().getStringExtra("type"))) {
            SharedPreferences prefs = AppUtils.getPrefs(this);
            ValueEncoder encoder = new ValueEncoder();
            ApiService api = ApiClient.getClient().create(ApiService.class);
            // Each value goes through encode and then toText before it is sent. The stored user id
            // falls back to an empty string when the preference is absent.
            api.getGameUrl(ValueEncoder.toText(encoder.encode(getIntent().getStringExtra("id"))),
                    ValueEncoder.toText(encoder.encode(getIntent().getStringExtra("parent"))),
                    ValueEncoder.toText(encoder.encode(getIntent().getStringExtra("provider"))),
                    ValueEncoder.toText(encoder.encode(prefs.getString("sp_emp_id", ""))))
                    .enqueue(new WebViewUrlCallback(this));
        } else {
            progressBar.setVisibility(View.GONE);
            browser.loadUrl(getIntent().getStringExtra("game_url"));
        }
    }
}
