/*
 * Shows the host fragment's loading dialog, then requests the payment video links for the gateway
 * named in the string and hands the reply to YoutubeLinkCallback11.
 */
package app.ui;

import android.view.View;

public class AtompayClickListener implements View.OnClickListener {

    public final AutomaticDepositFragment host;

    public AtompayClickListener(AutomaticDepositFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {

        host.loadingDialog.loadingDialog.show();

        host.apiService.getPaymentVideoLinks("Atompay").enqueue(new YoutubeLinkCallback11(host));

    }
}
