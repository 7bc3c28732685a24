/*
 * On click, shows the host's loading dialog, then asynchronously requests the deposit link for
 * "rp500" and passes the reply to DepositLinkCallback.
 */
package app.ui;

import android.view.View;

public class Rushpay500BestChoiceClickListener implements View.OnClickListener {
    public final AutomaticDepositFragment host;

    public Rushpay500BestChoiceClickListener(AutomaticDepositFragment depositFragment) {
        this.host = depositFragment;
    }

    @Override
    public void onClick(View v) {
        host.loadingDialog.loadingDialog.show();
        host.apiService.getDepositLink("rp500").enqueue(new DepositLinkCallback(host));
    }
}
