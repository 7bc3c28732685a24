package app.ui;

import android.view.View;

public class RushpayDepositClickListener implements View.OnClickListener {
    public final AutomaticDepositFragment fragment;

    public RushpayDepositClickListener(AutomaticDepositFragment fragment) { this.fragment = fragment; }

    /**
     * Shows the loading dialog, then requests the Rushpay video link; YoutubeLinkCallback5
     * receives the result.
     */
    @Override
    public void onClick(View v) {
        AutomaticDepositFragment f = fragment;
        f.loadingDialog.loadingDialog.show();
        f.apiService.getVideoLink("Rushpay").enqueue(new app.ui.YoutubeLinkCallback5(f));
    }
}
