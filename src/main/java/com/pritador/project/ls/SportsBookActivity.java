package com.pritador.project.ls;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pritador.game.eight.R;

import e.f_2;

import java.util.ArrayList;
import java.util.HashMap;

import i8.ApiService;
import h8.AppUtils;
import x1.ApiUtils;
import y7.LoadingDialog;
import y9.k_2;
import p7.o_2;
import n7.c_2;
import n7.e_2;
import n7.x_2;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import u7.SportsBookCallback;
import u7.SportsWebViewClient;
import u7.ValueEncoder;

/**
 * Asks the backend for a sports book URL for the stored employee and shows it in a WebView.
 */
public class SportsBookActivity extends f_2 {

    public LoadingDialog loadingDialog;
    public WebView webView;
    public ApiService api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sports_book_layout);
        y().c();
        loadingDialog= new LoadingDialog(this);
        webView = findViewById(R.id.webView);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level.NONE here, so requests and responses from this screen are not logged.
        OkHttpClient.Builder apiClientBuilder = ApiUtils.createClientBuilder(loggingInterceptor, HttpLoggingInterceptor.Level.NONE, loggingInterceptor);
        OkHttpClient apiClient = apiClientBuilder.build();

        e_2 httpConfig = new e_2(o_2.d, c_2.IDENTITY, new HashMap<>(), false, false, false, true, false, true, false, x_2.DEFAULT, ApiUtils.createConfigList(new ArrayList<>(), new ArrayList<>()));
        w9.o_2.b apiRequestConfig = ApiUtils.createRequestConfig("https://backend.example/");
        x9.a apiClientFactory = ApiUtils.createClientFactory(apiRequestConfig.d, new k_2(), httpConfig);
        api = (ApiService) ApiUtils.createService(apiRequestConfig.d, apiClientFactory, apiRequestConfig, apiClient, ApiService.class);

        try {
            // Shown before the request; its dismissal is left to the callback or WebView client.
            loadingDialog.dialog.show();
            SharedPreferences prefs = AppUtils.getPrefs(this);
            String empId = prefs.getString("sp_emp_id",null);
            ValueEncoder ve = new ValueEncoder();
            api.getSportsBookUrl(ve.toText(ve.encode(empId))).enqueue(new SportsBookCallback(SportsBookActivity.this,ve));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the WebView and loads the given URL, showing the loading dialog again for the
     * page load.
     */
    public static void loadSportsBookUrl(SportsBookActivity activity, String url){
        activity.loadingDialog.dialog.show();
        activity.webView.getSettings().setLightTouchEnabled(true);
        // JavaScript and DOM storage are turned on for the loaded page.
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.setWebViewClient(new SportsWebViewClient(activity));
        activity.webView.getSettings().setLoadsImagesAutomatically(true); //enabling pics
        activity.webView.getSettings().setDomStorageEnabled(true);
        activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        activity.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // Overview mode with a wide viewport fits the page to the screen width. Zoom is turned off
        // both ways.
        activity.webView.getSettings().setLoadWithOverviewMode(true);
        activity.webView.getSettings().setUseWideViewPort(true);
        activity.webView.getSettings().setBuiltInZoomControls(false);
        activity.webView.getSettings().setSupportZoom(false);
        activity.webView.loadUrl(url);
    }

}
