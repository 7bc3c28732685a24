package app.ui;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pritador.game.eight.R;

import java.util.ArrayList;
import java.util.HashMap;

import data.api.ApiService;
import network.AppUtils;
import utils.ErrorUtils;

/**
 * Shows a sports book page in a WebView. onCreate builds the API client and requests lottery data
 * for the stored "sp_emp_id".
 */
public class SportsBookActivity2 extends t.f_2 {

    public WebView wv1;
    public ApiService apiService;
    public LoadingDialogHelper loadingHelper;

    /**
     * Shows the loading dialog before loading, so loadingHelper must already exist. JavaScript and
     * DOM storage are on for the page. Zoom is off, while wide viewport plus overview mode fit the
     * page to the screen width.
     */
    public static void setupWebView(SportsBookActivity2 activity, String url) {
        activity.loadingHelper.dialog.show();
        activity.wv1.getSettings().setLightTouchEnabled(true);
        activity.wv1.getSettings().setJavaScriptEnabled(true);
        activity.wv1.setWebViewClient(new LotteryWebViewClient(activity));
        activity.wv1.getSettings().setLoadsImagesAutomatically(true);
        activity.wv1.getSettings().setDomStorageEnabled(true);
        activity.wv1.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        activity.wv1.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        activity.wv1.getSettings().setLoadWithOverviewMode(true);
        activity.wv1.getSettings().setUseWideViewPort(true);
        activity.wv1.getSettings().setBuiltInZoomControls(false);
        activity.wv1.getSettings().setSupportZoom(false);
        activity.wv1.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Guarded because findViewById returns null when the layout has no R.id.webView.
        if (wv1 != null) {
            wv1.stopLoading();
            wv1.removeAllViews();
            wv1.destroy();
        }
        finish();
        // Still runs after finish(), which only schedules the activity's teardown.
        ProgressChromeClient.reset();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sports_book_layout);
        t().f();
        // Must exist before the show() call below and before setupWebView, since both use
        // loadingHelper.dialog.
        loadingHelper = new LoadingDialogHelper(this);

        wv1 = findViewById(R.id.webView);
        z9.a loggingInterceptor = new z9.a();
        l9.e0_2.a httpClientBuilder = AppUtils.createClientBuilder(loggingInterceptor, z9.a.a_2.NONE, loggingInterceptor);
        l9.e0_2 httpClient = new l9.e0_2(httpClientBuilder);
        z7.e_2 serviceConfig = new z7.e_2(b8.o_2.l, z7.c_2.IDENTITY, new HashMap<>(), false, false, false,
                true, false, true, false, z7.x_2.DEFAULT, AppUtils.combineLists(new ArrayList<>(), new ArrayList<>()));
        ga.o_2.b retrofitBuilder = AppUtils.createRetrofitBuilder("https://service.example/");
        ha.a callFactory = AppUtils.addConverterFactories(retrofitBuilder.d, new ia.k_2(), serviceConfig);
        apiService = (ApiService) AppUtils.createService(retrofitBuilder.d, callFactory, retrofitBuilder, httpClient, ApiService.class);
        try {
            loadingHelper.dialog.show();
            // Defaults to null, so a missing "sp_emp_id" is passed to getLottery as null.
            String mobile = ((q1.a) ErrorUtils.getPreferences(this)).getString("sp_emp_id", null);
            new Decryptor();
            apiService.getLottery(mobile).D(new LotteryResponseCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
