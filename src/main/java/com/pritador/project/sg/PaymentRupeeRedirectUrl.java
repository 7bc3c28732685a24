/*
 * Hosts an external payment page whose address comes from the launching Intent, and watches its
 * navigations for a return address. Each link the page follows is either reloaded inside the
 * WebView or, when it contains the rupee return path, replaced by the dashboard, with this
 * activity finished. A RedirectRefreshTask shows the loading dialog during onCreate and dismisses
 * it five seconds later through the Handler, and onDestroy clears anything still queued.
 */
package com.pritador.project.sg;

import com.pritador.project.ls.ActivityDashboard;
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

import app.ui.LoadingDialogHelper;

import com.pritador.game.eight.R;

import androidx.appcompat.app.AppCompatActivity;

public class PaymentRupeeRedirectUrl extends AppCompatActivity {
    public WebView webView;
    public Handler handler;
    public LoadingDialogHelper loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wac_game_view);
        getSupportActionBar().hide();
        webView = (WebView) findViewById(R.id.web_course_e_jodi);
        Intent intent=getIntent();
        // Taken as given from the "url" extra set by the screen that starts this one.
        String url=intent.getStringExtra("url");
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);


        // Created before the task runs, because execute calls onPreExecute synchronously and
        // onPreExecute shows this dialog.
        loader = new LoadingDialogHelper(this);
        // Return to the dashboard once the payment gateway redirects back
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uriForUrl=Uri.parse(url);
                // A substring test, so the return path matches anywhere in the address, including
                // inside a query string. For example, a host followed by
                // /index.php/api/ruppe-return?status=ok matches.
                if(url.indexOf("index.php/api/ruppe-return")>-1)
                {
                    Intent intent=new Intent(PaymentRupeeRedirectUrl.this, ActivityDashboard.class);
                    startActivity(intent);
                    finish();
                }
                else
                {
                    view.loadUrl(url);
                }

                // Returning true in both branches means the WebView never navigates on its own: it
                // either reloads the URL itself or is left behind when the activity finishes.
                return true;
            }
        });
        handler = new Handler();
        new RedirectRefreshTask().execute();

    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending five-second dismissal so it cannot fire after teardown.
        handler.removeCallbacksAndMessages(null);
        loader.dismissLoading();
        super.onDestroy();
    }


    // Shows the loading dialog while the page loads and hides it after five seconds
    @SuppressLint("StaticFieldLeak")
    public class RedirectRefreshTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] params) {
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Posted on the Handler created in onCreate, 5000 ms after the empty background step
            // completes rather than after the page loads.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loader.dismissLoading();
                }
            }, 5000);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loader.loadingDialog.show();
        }
    }
}
