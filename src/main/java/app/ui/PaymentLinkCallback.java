/*
 * Turns the encoded payment-link reply for ManualDepositRushpay5000Activity into a web page: the
 * body is decoded with ValueEncoder and the resulting text is opened in AppWebView as type
 * ManualDepositRpUpi. Both callbacks dismiss the loader before anything else.
 */
package app.ui;

import android.content.Intent;

import utils.AppUtils;

import core.ValueEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.pritador.project.sg.AppWebView;
import com.pritador.project.sg.ManualDepositRushpay5000Activity;

public class PaymentLinkCallback implements Callback<String> {
    public final ManualDepositRushpay5000Activity activity;
    public final ValueEncoder decoder;

    public PaymentLinkCallback(ManualDepositRushpay5000Activity activity, ValueEncoder decoder) {
        this.activity = activity;
        this.decoder = decoder;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loadingDialog.dismissLoading();
        AppUtils.showNetworkError(activity);
    }

    @Override
    public void onResponse(Call<String> arg0, Response<String> response) {
        activity.loadingDialog.dismissLoading();
        // HTTP errors and null bodies end here with no message; errors from decoding are caught
        // below and only printed, so the user sees nothing either.
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }

        try {
            byte[] plainText = decoder.decode(response.body());
            Intent intent = new Intent(activity, AppWebView.class);
            intent.putExtra("type", "ManualDepositRpUpi");
            // new String(byte[]) uses the platform default charset to turn the decoded bytes into
            // the URL passed as game_url.
            intent.putExtra("game_url", new String(plainText));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
