/*
 * Click handler that shows the fragment's loading dialog and queues a video link request for
 * "Rushpay", whose result goes to YoutubeLinkCallback5.
 */
package app.ui;

import android.view.View;

public class RushpayDepositClickListener implements View.OnClickListener {
    public final AutomaticDepositFragment fragment;

    public RushpayDepositClickListener(AutomaticDepositFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View v) {
        fragment.loadingDialog.loadingDialog.show();
        fragment.apiService.getVideoLink("Rushpay").enqueue(new YoutubeLinkCallback5(fragment));
    }
}
