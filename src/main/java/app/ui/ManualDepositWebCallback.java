package app.ui;

import android.content.Intent;

import com.pritador.project.sg.AppWebView;

import utils.AppUtils;

public class ManualDepositWebCallback implements ga.d_2<String> {
    public final ManualDepositFragment fragment;
    public final Decryptor decoder;

    public ManualDepositWebCallback(ManualDepositFragment fragment, Decryptor decoder) {
        this.fragment = fragment;
        this.decoder = decoder;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        fragment.progressDialog.dismiss();
        // Nothing opens unless response.b() is true and the body is non-null. The dialog is
        // dismissed either way.
        if (response.b()) {
            if (response.b == null) {
                return;
            }
            try {
                String token = response.b;

                Intent intent = new Intent(fragment.i(), AppWebView.class);
                intent.putExtra("type", "ManualDepositRpUpi");
                // The body is decrypted and passed as "game_url". A decrypt failure is only
                // printed, and no screen opens.
                intent.putExtra("game_url", new String(decoder.decrypt(token)));
                fragment.w0(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Failures dismiss the dialog and show the shared failure message.
     */
    @Override
    public void a(ga.b<String> call, Throwable t) {
        fragment.progressDialog.dismiss();
        AppUtils.showFailureMessage(fragment.i());
    }
}
