/*
 * Opens the URL from the "url" extra in a JavaScript-enabled WebView and follows links inside it.
 * When a requested URL contains "index.php/api/ruppe-return", that page is not loaded:
 * ActivityDashboard opens and this screen finishes. While LoadingTask runs, a loading dialog is
 * shown, and it is dismissed 5 seconds after the task completes through the Handler. onDestroy
 * clears that Handler's pending work.
 */
package com.pritador.project.ls;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritador.game.eight.R;

import dialog.LoadingDialog;

import e.f_2;

public class PaymentRupeeRedirectUrl extends f_2  {
    public Handler handler;
    public LoadingDialog progressDialog;
    public WebView webView;
    public void back(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wac_game_view);
        y().c();
        this.webView = (WebView) findViewById(R.id.web_course_e_jodi);
        // null when the launching intent has no "url" extra.
        String string = getIntent().getStringExtra("url");
        this.webView.getSettings().setLoadsImagesAutomatically(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setScrollBarStyle(0);
        WebView webView = this.webView;
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.loadUrl(string);

        this.progressDialog = new LoadingDialog(this);
        this.webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri parse = Uri.parse(url);
                // A plain substring test, so the marker matches anywhere in the URL, including
                // when followed by a query string.
                if (url.indexOf("index.php/api/ruppe-return") > -1) {
                    Intent intent = new Intent(PaymentRupeeRedirectUrl.this, ActivityDashboard.class);
                    PaymentRupeeRedirectUrl.this.startActivity(intent);
                    // Finishing here removes the gateway page from the back stack, so back from
                    // the dashboard does not return to it.
                    finish();
                } else {
                    view.loadUrl(url);
                }
                // true in both branches, so the WebView never hands a URL to another app.
                return true;
            }
        });
        this.handler = new Handler();
        new LoadingTask().execute();
    }

    @Override
    public void onDestroy() {
        // Removes the pending 5-second dismissal before the dialog is closed directly.
        this.handler.removeCallbacksAndMessages(null);
        this.progressDialog.dismiss();
        super.onDestroy();
    }



    @SuppressLint({"StaticFieldLeak"})
    public class LoadingTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] objArr) {
            return null;
        }

        public LoadingTask() {
        }

        @Override
        public void onPostExecute(Object obj) {
            super.onPostExecute(obj);
            // A fixed 5000 ms delay, independent of page loading.
            PaymentRupeeRedirectUrl.this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PaymentRupeeRedirectUrl.this.progressDialog.dismiss();
                }
            }, 5000L);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            PaymentRupeeRedirectUrl.this.progressDialog.dialog.show();
        }
    }
}
