/*
 * Shows tutorial pages in an embedded WebView. onCreate shows the loading dialog and requests the
 * tutorial list through Retrofit, whose reply goes to TutorialsCallback with this activity.
 * loadTutorialUrl sets up the WebView and loads a page, closing the loading dialog when the page
 * finishes or fails. Links open inside the same WebView, JavaScript alerts appear as toasts, and a
 * server error on the page itself opens a dialog whose only action closes the screen.
 */
package com.pritador.project.ls;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;

import java.util.LinkedHashMap;

import data.api.ApiService;

import network.ApiClient;

import app.ui.LoadingDialogHelper;
import t8.TutorialsCallback;

public class ActivityTutorials extends AppCompatActivity {

    private static final String TAG = "ActivityTutorials";
    /** The dialog a failed tutorial page (HTTP 500) shows. */
    public AlertDialog errorDialog;

    private final LinkedHashMap<String, String> videosMap = new LinkedHashMap<>();
    //webview
    public WebView webView;

    //objects
    public LoadingDialogHelper pgDialog;
    //retrofit
    public ApiService mApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorials);
        getSupportActionBar().hide();
        //layout binding-------------------
        final RecyclerView rvTutorials = (RecyclerView) findViewById(R.id.rvTutorials);

        webView = findViewById(R.id.webView);

        //objects and variables initialization---------------------
        pgDialog = new LoadingDialogHelper(this);
        //retrofit api service
        mApiService = ApiClient.getClient().create(ApiService.class);

        //show loading dialog
        pgDialog.loadingDialog.show();

        //send HTTP request using retrofit
        mApiService.getTutorials().enqueue(new TutorialsCallback(this));
    }

    @Override
    public void onBackPressed() {
        // The WebView is stopped and destroyed before the activity finishes, so it must not be
        // used again after Back.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        finish();
        getOnBackPressedDispatcher().onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadTutorialUrl(String url) {
        // Each call shows the loading dialog again; onPageFinished or either error callback closes
        // it.
        pgDialog.loadingDialog.show();
        //declare web view properties------------------------------------------
        webView.getSettings().setLightTouchEnabled(true);
        // JavaScript and DOM storage are enabled for loaded pages, and the SuppressLint annotation
        // on this method silences the lint warning about JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                pgDialog.dismissLoading();
            }

            /*Code to manage page loading error*/
            @Override
            public void onReceivedError(WebView webWiew, int errorCode, String description, String failingUrl) {
                // This older overload logs the description before closing the loading dialog; the
                // newer overload below only closes it.
                Log.e(TAG, "Error: " + description);
                pgDialog.dismissLoading();
            }

            @Override
            public void onReceivedHttpError(WebView view,
                                            WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                // Only status 500 opens the dialog. It cannot be cancelled, so Back, which
                // finishes the activity, is the only way out.
                // Only the page itself counts: a failing image or script leaves the page shown.
                if (request.isForMainFrame() && errorResponse.getStatusCode() == 500) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ActivityTutorials.this,
                            R.style.Dialog404Theme);
                    DialogInterface.OnClickListener buttonClickListener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityTutorials.this.finish();
                        }
                    };
                    //assigning the negative button on click listener
                    alertDialogBuilder.setNegativeButton("Back", buttonClickListener);
                    //getting alert
                    errorDialog = alertDialogBuilder.create();
                    errorDialog.setCancelable(false);
                    //show dialog
                    errorDialog.show();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload can fire for any failing resource, including images or scripts, so
                // the loading dialog may close before the page finishes.
                pgDialog.dismissLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same WebView, and returning true stops the system from
                // handling it, so no browser opens.
                view.loadUrl(url);
                return true;
            }
        });
        //show javascript alerts as toast
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Confirming at once lets the page's script continue without a native dialog, and
                // returning true marks the alert as handled.
                Toast.makeText(ActivityTutorials.this, message, Toast.LENGTH_SHORT).show();
                result.confirm();
                return true;
            }
        });
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // A wide viewport with overview mode lays pages out at their declared width and zooms out
        // to fit the screen; zoom and its controls stay off.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.loadUrl(url);
    }

    /*Under back press -end the activity*/
    public void back(View vIew) {
        // Closes the screen without the WebView cleanup that onBackPressed does.
        finish();
    }
}
