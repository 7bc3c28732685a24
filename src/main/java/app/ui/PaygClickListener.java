package app.ui;

import android.view.View;

/**
 * OnClickListener that shows the loading dialog and requests the
 * "Payg" payment gateway details.
 */
public class PaygClickListener implements View.OnClickListener {

    public final AutomaticDepositFragment host;

    public PaygClickListener(AutomaticDepositFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The dialog is shown before the request starts. YoutubeLinkCallback6 receives the
        // "Payg" reply.
        host.loadingDialog.loadingDialog.show();
        host.apiService.getPaymentGateway("Payg")
                .enqueue(new YoutubeLinkCallback6(host));
    }
}
