/*
 * Shows a chart page in a WebView with JavaScript on and zoom turned off, keeping every link
 * inside the same view. A loading dialog is shown by an empty background task and dismissed five
 * seconds after it finishes, through a Handler that onDestroy clears.
 */
package com.pritador.project.sg;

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

import app.ui.LoadingDialogHelper;

import utils.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

public class JodiCharts extends AppCompatActivity {
    public WebView chartWebView;
    public LoadingDialogHelper loadingDialog;
    public Handler handler ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_jodi_charts);
        // Assumes the theme provides an action bar; getSupportActionBar() returning null would
        // throw here.
        getSupportActionBar().hide();

        chartWebView = findViewById(R.id.web_course_e_jodi);

        System.out.println("https://charts.example/web/site/chartj");
        chartWebView.getSettings().setLoadsImagesAutomatically(true);
        chartWebView.getSettings().setJavaScriptEnabled(true);
        chartWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        chartWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        chartWebView.getSettings().setLoadWithOverviewMode(true);
        chartWebView.getSettings().setUseWideViewPort(true);
        chartWebView.getSettings().setBuiltInZoomControls(false);
        chartWebView.getSettings().setSupportZoom(false);
        chartWebView.setWebChromeClient(new WebChromeClient());
        // Loads the chart path appended to the base string returned by AppUtils.baseUrl.
        chartWebView.loadUrl(AppUtils.baseUrl("https://charts.example/") + "web/site/chartj");
        loadingDialog = new LoadingDialogHelper(JodiCharts.this);

        chartWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // Must exist before execute, because onPostExecute posts the delayed dismiss to it.
        handler = new Handler();
        new ChartLoadTask().execute();
    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending dismiss so it cannot run after the activity is gone; the dialog is
        // then closed directly.
        handler.removeCallbacksAndMessages(null);
        loadingDialog.dismissLoading();
        super.onDestroy();
    }



    // Shows the loading dialog and hides it five seconds after the task ends
    @SuppressLint("StaticFieldLeak")
    public class ChartLoadTask extends AsyncTask{
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingDialog.loadingDialog.show();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // No background work; the task only orders the show and the delayed dismiss.
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);

            // A fixed 5000 ms wait that is not tied to the page finishing loading.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismissLoading();
                }
            }, 5000);
        }
    }
}
