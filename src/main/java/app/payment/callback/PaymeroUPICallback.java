package app.payment.callback;

import android.util.Log;

import com.pritador.project.sg.paymero.PaymeroUPIActivity;

import http.ApiCallback;
import http.Call;
import http.Response;
import util.ReUsedLoad;

public class PaymeroUPICallback implements ApiCallback<String> {
    public final PaymeroUPIActivity activity;

    public PaymeroUPICallback(PaymeroUPIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.hide();

        Log.d("PaymeroUPI", "PaymeroUPI Response: " + response.body);
        String html = response.body;
        activity.loader.dialog.show();
        PaymeroUPIActivity.WebAppInterface webAppInterface = activity.new WebAppInterface(activity);
        activity.webView.getSettings().setLightTouchEnabled(true);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.addJavascriptInterface(webAppInterface, "AndroidFunction");
        activity.webView.setWebViewClient(new PaymeroUPIWebClient(activity));
        activity.webView.loadData(html, "text/html; charset=utf-8", "UTF-8");

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        ReUsedLoad.logThrowable(t, new StringBuilder("onFailure "), "PaymeroUPI");
    }
}
