/*
 * Displays a remote chart page in a full-screen WebView and hides its first seconds behind a
 * loading dialog. onCreate sets up and loads the WebView, then creates the dialog helper and the
 * Handler, then starts RefreshTask. The task's callbacks show the dialog at once and schedule its
 * dismissal five seconds later on that Handler. The destroyed flag and onDestroy work together so
 * that no dismissal is scheduled or left pending once the activity is gone.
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

import app.ui.LoadingDialogHelper;

import com.pritador.game.eight.R;

import utils.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

public class PanelCharts extends AppCompatActivity {

    public WebView webView;
    public Handler handler;
    public LoadingDialogHelper loader;
    /**
     * Set only in onDestroy. RefreshTask.onPostExecute checks it so that a task finishing after
     * teardown posts nothing.
     */
    private boolean destroyed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panel_charts);
        getSupportActionBar().hide();
        webView = (WebView) findViewById(R.id.web_course_e);
        System.out.println("https://charts.example/web/site/chartp");
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // Wide viewport plus overview mode lays the page out at its own width and scales it down
        // to fit the screen. Zoom is then disabled so the user cannot change that scale.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.setWebChromeClient(new WebChromeClient());
        // The page path is appended to whatever AppUtils.baseUrl returns for the given default
        // host.
        webView.loadUrl(AppUtils.baseUrl("https://charts.example/") + "web/site/chartp");

        // Must exist before execute below, because AsyncTask runs onPreExecute synchronously
        // inside execute, and onPreExecute shows this helper's dialog.
        loader=new LoadingDialogHelper(this);

        // Keep every navigation inside this WebView
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        handler=new Handler();
        new RefreshTask().execute();
    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        // Drops any dismissal still queued by RefreshTask, so its Runnable never runs against a
        // torn-down activity.
        handler.removeCallbacksAndMessages(null);
        // Closes the dialog directly in case the five-second timer had not fired yet.
        loader.dismissLoading();
        super.onDestroy();
    }


    // Shows the loading dialog while the page loads and hides it after five seconds
    @SuppressLint("StaticFieldLeak")
    public class RefreshTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] params) {
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // onPostExecute runs on the main thread after onCreate has returned, so it can arrive
            // after onDestroy. This check stops it from posting a new delayed dismissal then.
            if (destroyed) {
                return;
            }
            // Fixed 5000 ms delay: the dialog stays up for that time whether or not the page has
            // finished loading.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loader.dismissLoading();
                }
            },5000);

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loader.loadingDialog.show();
        }

    }
}
