/*
 * Shows a full-screen web page whose address carries the stored user id. onCreate hides the action
 * bar and builds an API service. It then reads sp_emp_id from the app's preferences and shows the
 * loading dialog. Finally it sets the WebView up for JavaScript, DOM storage and a fitted width,
 * and loads the page.
 */
package com.pritador.project.ls;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.eight.R;

import utils.AppUtils;

import data.api.ApiService;

import app.ui.SportsBookWebViewClient;

import app.ui.LoadingDialogHelper;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SattaMatkaActivity extends AppCompatActivity {
    public ApiService apiService;
    public WebView webView;
    public LoadingDialogHelper loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sports_book_layout);

        getSupportActionBar().hide();

        loadingDialog = new LoadingDialogHelper(this);
        webView = findViewById(R.id.webView);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();

        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"));
        builder.addConverterFactory(ScalarsConverterFactory.create());

        apiService = builder.addConverterFactory(GsonConverterFactory.create(gson)).client(client).build().create(ApiService.class);


        SharedPreferences prefsStore = AppUtils.getPrefs(this);
        // If no id is stored the value is null, and string concatenation then puts the text null
        // into the query.
        String emp_id = prefsStore.getString("sp_emp_id", null);

        // The query keeps the double ampersand as written. Its parameters are token, id and app.
        String url = "https://stream.example/?token=YOUR_API_TOKEN&&id=" + emp_id + "&app=OS";


        // Shown before loading starts. The same helper is handed to the web client set just below.
        loadingDialog.loadingDialog.show();
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new SportsBookWebViewClient(loadingDialog));
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // Overview mode with a wide viewport lays the page out at its declared width and scales it
        // to fit the screen. Zoom is turned off a few lines below.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);

        webView.loadUrl(url);


    }


}
