package app.ui;

import android.view.View;

public class PaymentClickListener implements View.OnClickListener {
    public final DepositFragment host;

    public PaymentClickListener(DepositFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Opens the loading dialog before the request for the "Instamojo" video link is queued.
        host.loadingDialog.dialog.show();
        host.apiService.getPaymentVideoLinks("Instamojo")
                .D(new YoutubeLinkCallback7(host));
    }
}
