/*
 * Shows one fixed web page in a JavaScript-enabled WebView and loads every followed link inside
 * that same view. A loading dialog covers the first moments: LoadingTask does no background work
 * and only shows the dialog beforehand. After it completes, it posts the dialog's dismissal 5
 * seconds later on the activity's Handler. onDestroy clears that Handler's pending work and
 * dismisses the dialog, so neither outlives the screen.
 */
package com.pritador.project.ls;

import android.annotation.SuppressLint;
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

public class PanelCharts extends f_2 {
    public Handler handler;
    public LoadingDialog progressDialog;
    public WebView webView;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.panel_charts);
        y().c();
        this.webView = (WebView) findViewById(R.id.web_course_e);
        System.out.println("https://charts.example/web/site/chartp");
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
        this.webView.loadUrl("https://charts.example/web/site/chartp");

        this.progressDialog = new LoadingDialog(this);
        this.webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Must exist before LoadingTask runs, because onPostExecute posts to it.
        this.handler = new Handler();
        new LoadingTask().execute();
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
            // The dialog closes after a fixed 5000 ms, whether or not the page has finished
            // loading.
            PanelCharts.this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PanelCharts.this.progressDialog.dismiss();
                }
            }, 5000L);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            PanelCharts.this.progressDialog.dialog.show();
        }
    }
    public void back(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback, including the delayed dismissal.
        this.handler.removeCallbacksAndMessages(null);
        this.progressDialog.dismiss();
        super.onDestroy();
    }


}
