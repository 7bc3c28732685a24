/*
 * Shows the fragment's loading dialog, then requests the gateway named in the string and hands the
 * reply to YoutubeLinkCallback with the same fragment.
 */
package app.ui;

import android.view.View;

public class PaymeroOpenClickListener implements View.OnClickListener {
    public final AutomaticDepositFragment fragment;

    public PaymeroOpenClickListener(AutomaticDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingDialog.loadingDialog.show();
        fragment.apiService.getGateway("Paymero").enqueue(new YoutubeLinkCallback(fragment));
    }
}
