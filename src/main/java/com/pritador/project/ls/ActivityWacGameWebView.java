/*
 * Opens a game page inside a WebView. onCreate registers for EventBus events, builds an ApiService
 * and asks the server for the game URL. It sends the id, parent and provider intent extras and the
 * stored user id, each encoded, and the reply goes to a WebViewResponseCallback that is given this
 * activity. loadGameUrl then sets up the WebView and loads that URL, rewriting it for one bazar
 * value. A back press and a SessionExpiredEvent both run the same teardown: the WebView is
 * destroyed, the activity finishes and SessionManager is cleared.
 */
package com.pritador.project.ls;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pritador.game.eight.R;

import androidx.appcompat.app.AppCompatActivity;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import utils.AppUtils;

import data.api.ApiService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.WebViewResponseCallback;
import app.ui.SessionExpiredEvent;
import core.ValueEncoder;

import app.ui.LoadingDialogHelper;

public class ActivityWacGameWebView extends AppCompatActivity {
    public WebView webView;
    public LoadingDialogHelper loader;
    public ApiService apiService;

    @Override
    public void onBackPressed(){

        // webView is set only by loadGameUrl, so it is still null if the user leaves before the
        // URL reply arrives.
        if(webView != null){
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }

        finish();
        SessionManager.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wac_game_view);
        // Must stay paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        getSupportActionBar().hide();
        loader = new LoadingDialogHelper(this);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        ApiService apiInterface;
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://service.example/"));
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        apiInterface = retrofitBuilder.client(client).build().create(ApiService.class);
        apiService = apiInterface;

        loader.loadingDialog.show();
        Intent intent = getIntent();

        SharedPreferences prefs = AppUtils.getPrefs(ActivityWacGameWebView.this);
        String userId = prefs.getString("sp_emp_id", null);

        // The extras map onto the request in this order: id, parent, provider, then the stored
        // user id. A missing extra or user id reaches the encoder as null.
        String gameType = intent.getStringExtra("id");
        String gameName = intent.getStringExtra("parent");
        String gameMenuName = intent.getStringExtra("provider");

        ValueEncoder encoder = new ValueEncoder();

        try{
            // Each value goes through encode and then toText, in that order. One encoder instance
            // serves all four values.
            apiService.getGameUrl(ValueEncoder.toText(encoder.encode(gameType)),ValueEncoder.toText(encoder.encode(gameName)),ValueEncoder.toText(encoder.encode(gameMenuName)),ValueEncoder.toText(encoder.encode(userId)))
                    .enqueue(new WebViewResponseCallback(ActivityWacGameWebView.this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void loadGameUrl(ActivityWacGameWebView wacGameWebView, String url) {
        // The view is looked up on each call and kept in the field, which is what lets
        // onBackPressed tear it down later.
        wacGameWebView.webView = (WebView) wacGameWebView.findViewById(R.id.web_course_e_jodi);
        wacGameWebView.webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript and DOM storage are turned on for the loaded page. Zoom is switched off, and
        // wide viewport together with overview mode fits the page to the screen width.
        wacGameWebView.webView.getSettings().setJavaScriptEnabled(true);
        wacGameWebView.webView.getSettings().setDomStorageEnabled(true);
        wacGameWebView.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wacGameWebView.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        wacGameWebView.webView.getSettings().setLoadWithOverviewMode(true);
        wacGameWebView.webView.getSettings().setUseWideViewPort(true);
        wacGameWebView.webView.getSettings().setBuiltInZoomControls(false);
        wacGameWebView.webView.getSettings().setSupportZoom(false);
        wacGameWebView.webView.setWebChromeClient(new WebChromeClient());

        // This extra is read from the launching intent; when it is missing, t is null and the URL
        // is loaded exactly as the server gave it.
        String t = wacGameWebView.getIntent().getStringExtra("bazar");
        // Worli-Instant loads the game with the app parameter set to PS
        if(t != null && t.equals("Worli-Instant")){
            // Its app parameter takes the value PS in place, and the other parameters stay.
            String type = AppUtils.replaceParam(url, "app=PS");
            url = type;
        }
        // Loads either the server's URL unchanged or the rewritten one.
        wacGameWebView.webView.loadUrl(url);
    }

    /**
     * Only finishes the activity. Unlike onBackPressed, it does not destroy the WebView or clear
     * SessionManager.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /*
     * Closes the game when the session is logged out
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionLogoutEvent(SessionExpiredEvent event) {
        // MAIN thread mode makes this run on the UI thread, which the WebView calls and finish
        // need. It reuses the back-press teardown.
        onBackPressed();
    }
}
