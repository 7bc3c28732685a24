/*
 * On click, shows the automatic deposit screen's loading dialog and asks the API for the payment
 * video links of one gateway, handing the reply to a callback bound to the same screen.
 */
package app.ui;

import android.view.View;

import retrofit2.Call;

public class ApcopayClickListener implements View.OnClickListener {

    public final AutomaticDepositFragment screen;

    public ApcopayClickListener(AutomaticDepositFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.loadingDialog.loadingDialog.show();
        Call apivideolinkgoogle = screen.apiService.getPaymentVideoLinks("Apcopay");
        apivideolinkgoogle.enqueue(new YoutubeLinkCallback4(screen));
    }
}
