/*
 * On click, shows the host fragment's loading dialog and enqueues getPaymentVideoLinks("Zaakpay"),
 * whose reply goes to a YoutubeLinkCallback10 built with the same host.
 */
package app.ui;

import android.view.View;

public class ZaakpayClickListener implements View.OnClickListener {
    public final AutomaticDepositFragment host;

    public ZaakpayClickListener(AutomaticDepositFragment automaticDepositFragment) {
        host = automaticDepositFragment;
    }

    public void onClick(View v) {
        host.loadingDialog.loadingDialog.show();
        host.apiService.getPaymentVideoLinks("Zaakpay").enqueue(new YoutubeLinkCallback10(host));


    }
}
