/*
 * Builds the deposit gateway address from the amount, bank code and employee id it receives, loads
 * it in a WebView, and waits for the gateway to navigate to its return path. The query string is
 * assembled from the three Intent extras that PaymentYarDeposit.openRedirect supplies. Navigations
 * are intercepted: the return path sends the user to the dashboard and finishes this activity, and
 * anything else is reloaded in place. A YarRedirectRefreshTask shows the loading dialog and hides
 * it five seconds later through the Handler, which onDestroy clears.
 */
package com.pritador.project.sg;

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

import app.ui.LoadingDialogHelper;

import com.pritador.game.eight.R;

import androidx.appcompat.app.AppCompatActivity;

import com.pritador.project.ls.ActivityDashboard;

import utils.AppUtils;

public class PaymentYarRedirectUrl extends AppCompatActivity {
    public WebView webView;
    public Handler handler;
    public LoadingDialogHelper loader;
    /**
     * Kept as a field, unlike the bank code and id, which live only inside onCreate.
     */
    public String amount;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wac_game_view);
        getSupportActionBar().hide();
        System.out.println("Yarpay deposit redirect URL 1111111");
        webView = (WebView) findViewById(R.id.web_course_e_jodi);
        Intent intent=getIntent();
        amount=intent.getStringExtra("amount");
        String depositBank=intent.getStringExtra("depositBankCode");
        String depositBankCode=depositBank;
        String dp_id=intent.getStringExtra("dp_id");
        // Values are concatenated as they arrive. For example, amount 500, code C and id 42 give
        // ...yaarpay-deposit?amount=500&depositBankCode=C&dp_id=42, and a missing extra appears as
        // the text null.
        String url= AppUtils.baseUrl("https://payments.example/") + "index.php/api/yaarpay-deposit?amount="+amount+"&depositBankCode="+depositBankCode+"&dp_id="+dp_id;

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
        System.out.println("Yarpay deposit redirect URL 222222");


        // Must be created before execute below, because execute calls onPreExecute synchronously
        // and onPreExecute shows this dialog.
        loader=new LoadingDialogHelper(this);
        // Return to the dashboard once the payment gateway redirects back
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The check includes the leading slash, so only an address containing
                // /index.php/api/yaar-pay-return sends the user to the dashboard.
                if(url.indexOf("/index.php/api/yaar-pay-return")>-1)
                {
                    Intent intent=new Intent(PaymentYarRedirectUrl.this, ActivityDashboard.class);
                    startActivity(intent);
                    // Finishing removes the gateway page from the back stack, so pressing back on
                    // the dashboard does not return to it.
                    finish();
                }
                else
                {
                    view.loadUrl(url);
                }
                // Returning true in both branches stops the WebView from continuing the original
                // navigation itself.
                return true;
            }
        });
        handler=new Handler();
        new YarRedirectRefreshTask().execute();
    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels a dismissal still pending from the task so it cannot run after teardown.
        handler.removeCallbacksAndMessages(null);
        loader.dismissLoading();
        super.onDestroy();
    }

    // Shows the loading dialog while the page loads and hides it after five seconds
    @SuppressLint("StaticFieldLeak")
    public class YarRedirectRefreshTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] params) {
            return null;
        }


        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The 5000 ms timer starts when the empty background step finishes, not when the page
            // finishes loading.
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
