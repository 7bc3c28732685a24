package app.ui;

import android.view.View;

/**
 * OnClickListener that shows the loading dialog and requests the
 * "Payg" payment gateway details.
 */
public class PaygClickListener implements View.OnClickListener {

    public final DepositFragment host;

    public PaygClickListener(DepositFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The dialog is shown before the request starts. PaymentGatewayCallback receives the
        // "Payg" reply.
        host.loadingDialog.dialog.show();
        host.apiService.getPaymentGateway("Payg")
                .D(new PaymentGatewayCallback(host));
    }
}
