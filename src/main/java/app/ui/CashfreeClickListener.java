/*
 * Shows the fragment's loading dialog and asks the server for payment video links under a fixed
 * provider name, handing the reply to YoutubeLinkCallback13 with the same fragment.
 */
package app.ui;

import android.view.View;

public class CashfreeClickListener implements View.OnClickListener {
    public final AutomaticDepositFragment fragment;

    public CashfreeClickListener(AutomaticDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingDialog.loadingDialog.show();
        fragment.apiService.getPaymentVideoLinks("Cashfree").enqueue(new YoutubeLinkCallback13(fragment));

    }
}
