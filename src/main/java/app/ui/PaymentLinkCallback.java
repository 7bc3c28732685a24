package app.ui;

import android.content.Intent;

import app.util.AppUtils;

import com.pritador.project.sg.AppWebView;
import com.pritador.project.sg.ManualDepositRushpay5000Activity;

/**
 * Decrypts the link returned by the server and opens it in AppWebView as a ManualDepositRpUpi
 * page.
 */
public class PaymentLinkCallback implements ga.d_2<String> {
    public final ManualDepositRushpay5000Activity activity;
    public final Decryptor decryptor;

    public PaymentLinkCallback(ManualDepositRushpay5000Activity activity, Decryptor decryptor) {
        this.activity = activity;
        this.decryptor = decryptor;
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        activity.loadingDialog.dismissLoading();
        AppUtils.showError(activity);
    }

    @Override
    public void b(ga.b<String> arg0, ga.n_2<String> response) {
        activity.loadingDialog.dismissLoading();
        // On a non-success status or an empty body, the dialog closes and nothing opens.
        if (!response.b() || response.b == null) {
            return;
        }

        try {
            // The whole body is decrypted, and the resulting bytes are the URL. new String uses
            // the platform default charset. Any failure is printed and nothing opens.
            byte[] plainText = decryptor.decrypt(response.b);
            Intent intent = new Intent(activity, AppWebView.class);
            intent.putExtra("type", "ManualDepositRpUpi");
            intent.putExtra("game_url", new String(plainText));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
