/*
 * Activity holding a WebView, a loading dialog and a Retrofit ApiService. onCreate builds all
 * three, then enqueues getLottery with the stored "sp_emp_id" and hands the reply to
 * LotteryResponseCallback. setupWebView is the static entry that shows the dialog, configures the
 * WebView and loads a URL; it relies on loadingHelper and wv1 having been set by onCreate.
 * Pressing back destroys the WebView before finishing.
 */
package app.ui;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pritador.game.eight.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import core.ValueEncoder;
import data.api.ApiService;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import utils.AppUtils;

public class SportsBookActivity2 extends AppCompatActivity {

    public WebView wv1;
    public ApiService apiService;
    public LoadingDialogHelper loadingHelper;

    public static void setupWebView(SportsBookActivity2 activity, String url) {
        // The dialog is shown before loading starts, and LotteryWebViewClient is given the
        // activity.
        activity.loadingHelper.loadingDialog.show();
        activity.wv1.getSettings().setLightTouchEnabled(true);
        // JavaScript and DOM storage are enabled for the page loaded below.
        activity.wv1.getSettings().setJavaScriptEnabled(true);
        activity.wv1.setWebViewClient(new LotteryWebViewClient(activity));
        activity.wv1.getSettings().setLoadsImagesAutomatically(true);
        activity.wv1.getSettings().setDomStorageEnabled(true);
        activity.wv1.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        activity.wv1.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // Overview mode with a wide viewport fits the page to the screen width, and the next two
        // lines switch zoom off.
        activity.wv1.getSettings().setLoadWithOverviewMode(true);
        activity.wv1.getSettings().setUseWideViewPort(true);
        activity.wv1.getSettings().setBuiltInZoomControls(false);
        activity.wv1.getSettings().setSupportZoom(false);
        activity.wv1.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (wv1 != null) {
            // Loading is stopped and the WebView destroyed before finish(), so the page stops
            // running once the screen is left.
            wv1.stopLoading();
            wv1.removeAllViews();
            wv1.destroy();
        }
        finish();
        // reset() runs after finish(), which only schedules the close.
        ProgressChromeClient.reset();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sports_book_layout);
        getSupportActionBar().hide();
        // Must exist before the show() call below and before setupWebView, since both use
        // loadingHelper.loadingDialog.
        loadingHelper = new LoadingDialogHelper(this);

        wv1 = findViewById(R.id.webView);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // With level NONE the interceptor writes nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        // Lenient Gson accepts slightly malformed JSON.
        Gson serviceConfig = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://service.example/"));
        // Retrofit uses the first converter that accepts a type, so with ScalarsConverterFactory
        // first, String bodies stay raw text and Gson handles other types.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(serviceConfig));
        apiService = retrofitBuilder.client(httpClient).build().create(ApiService.class);
        try {
            loadingHelper.loadingDialog.show();
            // The stored id is passed as mobile and is null when the preference was never written.
            String mobile = AppUtils.getPrefs(this).getString("sp_emp_id", null);
            new ValueEncoder();
            apiService.getLottery(mobile).enqueue(new LotteryResponseCallback(this));
        } catch (Exception e) {
            // Any exception while starting the request is only printed.
            e.printStackTrace();
        }
    }
}
