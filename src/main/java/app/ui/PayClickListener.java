/*
 * Shows the host's loading dialog, then requests a payment link with the "Pay5" argument and
 * leaves the reply to YouTubeLinkCallback.
 */
package app.ui;

import android.view.View;

public class PayClickListener implements View.OnClickListener {
    public final AutomaticDepositFragment host;

    public PayClickListener(AutomaticDepositFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.loadingDialog.loadingDialog.show();
        host.apiService.createPayLink("Pay5").enqueue(new YouTubeLinkCallback(host));
    }
}
