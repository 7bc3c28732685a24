/*
 * On click, shows the host's loading dialog and requests the payment video links for a fixed
 * provider name, handing the reply to YoutubeLinkCallback7.
 */
package app.ui;

import android.view.View;

public class PaymentClickListener implements View.OnClickListener {
    public final AutomaticDepositFragment host;

    public PaymentClickListener(AutomaticDepositFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.loadingDialog.loadingDialog.show();
        host.apiService.getPaymentVideoLinks("Instamojo")
                .enqueue(new YoutubeLinkCallback7(host));
    }
}
