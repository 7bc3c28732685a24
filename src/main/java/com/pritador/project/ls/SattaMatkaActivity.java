package com.pritador.project.ls;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import b9.e0_2;

import com.pritador.game.eight.R;

import e.f_2;

import h8.AppUtils;

import i8.ApiService;

import java.util.ArrayList;
import java.util.HashMap;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import p7.o_2;

import u7.r00;

import x1.ApiUtils;

import y7.LoadingDialog;

import y9.k_2;

public class SattaMatkaActivity extends f_2 {
    public ApiService apiService;
    public WebView webView;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sports_book_layout);

        y().c();

        loadingDialog = new LoadingDialog(this);
        webView = findViewById(R.id.webView);

        p9.a loggingInterceptor = new p9.a();
        e0_2 apiClient = new e0_2(ApiUtils.newClientBuilder(loggingInterceptor, p9.a.a_2.NONE, loggingInterceptor));

        e_2 gson = new e_2(o_2.d, c_2.IDENTITY, new HashMap(), false, false, false, true, false, true, false, x_2.DEFAULT, ApiUtils.combineLists(new ArrayList(), new ArrayList()));
        w9.o_2.b builder = ApiUtils.newApiBuilder("https://backend.example/");
        x9.a configuration = ApiUtils.newConverterFactory(builder.d, new k_2(), gson);

        apiService = (ApiService) ApiUtils.createService(
                builder.d,
                configuration,
                builder,
                apiClient,
                ApiService.class);


        c1.a prefsStore = (c1.a) AppUtils.getPreferences(this);
        String emp_id = prefsStore.getString("sp_emp_id", null);

        String url = ApiUtils.concat("https://stream.example/?token=YOUR_API_TOKEN&&id=", emp_id, "&app=OS");


        loadingDialog.dialog.show();
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new r00(this));
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);

        webView.loadUrl(url);


    }


}
