/*
 * Shows a sports book web page: onCreate builds a quiet API client and requests the page URL for
 * the stored employee id, encoded with ValueEncoder, handing the reply to SportsBookCallback along
 * with the activity and the encoder. loadSportsBookUrl is a static entry point that takes the
 * activity and a URL, sets up the WebView and loads the page. The loading dialog is shown before
 * the request and again before the page load, and SportsBookWebViewClient receives the same
 * helper.
 */
package com.pritador.project.ls;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pritador.game.eight.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import data.api.ApiService;
import utils.AppUtils;
import app.ui.LoadingDialogHelper;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import app.ui.SportsBookCallback;
import app.ui.SportsBookWebViewClient;
import core.ValueEncoder;

public class SportsBookActivity extends AppCompatActivity {

    public LoadingDialogHelper loadingDialog;
    public WebView webView;
    public ApiService api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sports_book_layout);
        getSupportActionBar().hide();
        loadingDialog= new LoadingDialogHelper(this);
        webView = findViewById(R.id.webView);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // NONE level means this interceptor logs nothing, unlike the BODY level used on the other
        // screens.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();

        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"));
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        api = retrofitBuilder.client(client).build().create(ApiService.class);

        try {
            // Shown before the request; this class never dismisses it.
            loadingDialog.loadingDialog.show();
            SharedPreferences prefs = AppUtils.getPrefs(this);
            String empId = prefs.getString("sp_emp_id",null);
            ValueEncoder ve = new ValueEncoder();
            api.getSportsBookUrl(ve.toText(ve.encode(empId))).enqueue(new SportsBookCallback(SportsBookActivity.this,ve));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects webView and loadingDialog already set by onCreate; a new SportsBookWebViewClient is
     * attached on every call.
     */
    public static void loadSportsBookUrl(SportsBookActivity activity, String url){
        activity.loadingDialog.loadingDialog.show();
        activity.webView.getSettings().setLightTouchEnabled(true);
        // JavaScript and DOM storage are both switched on for the loaded page.
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.setWebViewClient(new SportsBookWebViewClient(activity.loadingDialog));
        activity.webView.getSettings().setLoadsImagesAutomatically(true); //enabling pics
        activity.webView.getSettings().setDomStorageEnabled(true);
        activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        activity.webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // Overview mode with a wide viewport fits the page to the screen width, while zoom stays
        // off through both the zoom-support and built-in-control settings.
        activity.webView.getSettings().setLoadWithOverviewMode(true);
        activity.webView.getSettings().setUseWideViewPort(true);
        activity.webView.getSettings().setBuiltInZoomControls(false);
        activity.webView.getSettings().setSupportZoom(false);
        activity.webView.loadUrl(url);
    }

}
