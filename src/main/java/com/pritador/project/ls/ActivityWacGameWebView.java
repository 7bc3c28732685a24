package com.pritador.project.ls;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import b9.e0_2;

import com.pritador.game.eight.R;

import e.f_2;

import h8.AppUtils;

import i8.ApiService;

import java.util.ArrayList;
import java.util.HashMap;

import n7.e_2;
import n7.x_2;

import org.greenrobot.eventbus.ThreadMode;

import p7.o_2;

import t9.c_2;
import t9.m_2;

import u7.GameUrlCallback;
import u7.SessionLogoutEvent;
import u7.ValueEncoder;

import x1.ApiUtils;

import y7.LoadingDialog;

import y9.k_2;

/**
 * Asks the server for a game URL and loads it in a WebView. A session logout event closes the
 * screen.
 */
public class ActivityWacGameWebView extends f_2 {
    public WebView webView;
    public LoadingDialog loader;
    public ApiService apiService;

    @Override
    public void onBackPressed(){

        // webView is assigned only in loadGameUrl, so it is still null if back is pressed before
        // the URL arrives.
        if(webView != null){
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }

        finish();
        // Session state is cleared on every exit through this method, including one caused by
        // logout.
        SessionManager.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wac_game_view);
        // Must stay paired with c_2.b().l(this) in onDestroy.
        c_2.b().j(this);
        y().c();
        loader = new LoadingDialog(this);
        p9.a loggingInterceptor = new p9.a();
        e0_2.a builder = ApiUtils.createClientBuilder(loggingInterceptor, p9.a.a_2.BODY, loggingInterceptor);

        e0_2 client = new e0_2(builder);
        ApiService apiInterface;
        e_2 config = new e_2(o_2.d, n7.c_2.IDENTITY, new HashMap<>(), false, false,
                false, true, false, true, false, x_2.DEFAULT, ApiUtils.createList(new ArrayList(), new ArrayList()));
        w9.o_2.b apiInfo = ApiUtils.createRequestConfig("https://service.example/");
        k_2 converterFactory = new k_2();
        x9.a factory = ApiUtils.createClientFactory(apiInfo.d, converterFactory, config);
        apiInterface = (ApiService) ApiUtils.createService(apiInfo.d, factory, apiInfo, client, ApiService.class);
        apiService = apiInterface;

        loader.dialog.show();
        Intent intent = getIntent();

        c1.a prefs = (c1.a)(AppUtils.getPrefs(ActivityWacGameWebView.this));
        String userId = prefs.getString("sp_emp_id", null);

        // The "id", "parent" and "provider" extras are sent as the game type, game name and menu
        // name. Any of them may be null.
        String gameType = intent.getStringExtra("id");
        String gaeName = intent.getStringExtra("parent");
        String gameMenuName = intent.getStringExtra("provider");

        ValueEncoder encoder = new ValueEncoder();

        try{
            // Each value goes through prepare and then wrap, in that order. One encoder instance
            // serves all four values.
            apiService.getGameUrl(ValueEncoder.wrap(encoder.prepare(gameType)),ValueEncoder.wrap(encoder.prepare(gaeName)),ValueEncoder.wrap(encoder.prepare(gameMenuName)),ValueEncoder.wrap(encoder.prepare(userId)))
                    .D(new GameUrlCallback(ActivityWacGameWebView.this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Static so a callback can call it with the activity. The WebView is bound here, when the
     * first URL arrives. JavaScript and DOM storage are on for the game page. Zoom is off, and
     * wide viewport with overview mode fits the page to the screen width.
     */
    public static void loadGameUrl(ActivityWacGameWebView wacGameWebView, String url) {
        wacGameWebView.webView = (WebView) wacGameWebView.findViewById(R.id.web_course_e_jodi);
        wacGameWebView.webView.getSettings().setLoadsImagesAutomatically(true);
        wacGameWebView.webView.getSettings().setJavaScriptEnabled(true);
        wacGameWebView.webView.getSettings().setDomStorageEnabled(true);
        wacGameWebView.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wacGameWebView.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        wacGameWebView.webView.getSettings().setLoadWithOverviewMode(true);
        wacGameWebView.webView.getSettings().setUseWideViewPort(true);
        wacGameWebView.webView.getSettings().setBuiltInZoomControls(false);
        wacGameWebView.webView.getSettings().setSupportZoom(false);
        wacGameWebView.webView.setWebChromeClient(new WebChromeClient());

        String t = wacGameWebView.getIntent().getStringExtra("bazar");
        // Worli-Instant loads the game with the app parameter set to PS
        if(t != null && t.equals("Worli-Instant")){
            // Everything from "app=" onward is cut before replaceParam runs. For example,
            // "…?x=1&app=AB&y=2" becomes "…?x=1&". With no "app=" in the URL, indexOf gives -1 and
            // substring throws.
            String type = url.substring(0, url.indexOf("app="));
            type = ApiUtils.replaceParam(type,"app=PS");
            url = type;
        }
        wacGameWebView.webView.loadUrl(url);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        c_2.b().l(this);
        super.onDestroy();
    }

    /*
     * Closes the game when the session is logged out
     */
    @SuppressWarnings("unused")
    @m_2(threadMode = ThreadMode.MAIN)
    public void onSessionLogoutEvent(SessionLogoutEvent event) {
        // ThreadMode.MAIN delivers the event on the UI thread, which the WebView teardown in
        // onBackPressed needs.
        onBackPressed();
    }
}
