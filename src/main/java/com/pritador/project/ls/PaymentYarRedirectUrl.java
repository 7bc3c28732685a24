/*
 * Reads the amount, bank code and employee id extras sent by PaymentYarDeposit.openRedirect. It
 * appends them as query parameters to a fixed deposit endpoint and loads that address. Every other
 * requested link is loaded in the same view, except the return marker, which leads to
 * ActivityDashboard. LoadingTask shows the loading dialog and posts its dismissal 5 seconds after
 * it completes. onDestroy cancels that pending dismissal.
 */
package com.pritador.project.ls;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritador.game.eight.R;

import common.ApiUtils;

import dialog.LoadingDialog;

import e.f_2;

// Loads YarPay deposit URL in webview.
// Watches for return URL to navigate back to dashboard.
public class PaymentYarRedirectUrl extends f_2 {
    public Handler handler;
    public LoadingDialog progressDialog;
    public WebView webView;
    public String amount;

    public void back(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wac_game_view);
        y().c();
        System.out.println("Yarpay deposit redirect URL 1111111");
        webView = findViewById(R.id.web_course_e_jodi);
        Intent intent = getIntent();
        // Keys "amount", "depositBankCode" and "dp_id" match those written by
        // PaymentYarDeposit.openRedirect.
        amount = intent.getStringExtra("amount");
        String bankCode = intent.getStringExtra("depositBankCode");
        String dpId = intent.getStringExtra("dp_id");
        // build the deposit URL with parameters and load in webview
        StringBuilder urlBuilder = ApiUtils.newStringBuilder("https://api.example/index.php/api/yaarpay-deposit?amount=");
        // Values are appended as given, e.g. amount "500", code "YP_HDFC" and id "42" give
        // "...yaarpay-deposit?amount=500&depositBankCode=YP_HDFC&dp_id=42"; a null extra is
        // appended as the text "null".
        urlBuilder.append(amount);
        urlBuilder.append("&depositBankCode=");
        urlBuilder.append(bankCode);
        urlBuilder.append("&dp_id=");
        urlBuilder.append(dpId);
        String redirectUrl = urlBuilder.toString();
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(0);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(redirectUrl);
        System.out.println("Yarpay deposit redirect URL 222222");
        this.progressDialog = new LoadingDialog(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // when return URL is detected, go back to dashboard
                if (url.indexOf("/index.php/api/yaar-pay-return") > -1) {
                    // The match is a plain substring test; the dashboard is started and this
                    // screen finished, so back from the dashboard does not reopen the gateway
                    // page.
                    Intent returnIntent = new Intent(PaymentYarRedirectUrl.this, ActivityDashboard.class);
                    PaymentYarRedirectUrl.this.startActivity(returnIntent);
                    finish();
                    return true;
                }
                // Any other URL stays in this WebView, and returning true stops it from being
                // handed to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // Must be created before LoadingTask runs, because onPostExecute posts the delayed
        // dismissal to it.
        handler = new Handler();
        new LoadingTask().execute();
    }

    @Override
    public void onDestroy() {
        // Removes the pending 5-second dismissal before the dialog is closed directly.
        handler.removeCallbacksAndMessages(null);
        progressDialog.dismiss();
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
            PaymentYarRedirectUrl.this.handler.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    PaymentYarRedirectUrl.this.progressDialog.dismiss();
                }
            }, 5000L);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            PaymentYarRedirectUrl.this.progressDialog.dialog.show();
        }
    }
}
