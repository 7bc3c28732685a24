package app.ui;

import android.view.View;

public class RushpayDepositClickListener implements View.OnClickListener {
    public final DepositFragment fragment;

    public RushpayDepositClickListener(DepositFragment fragment) { this.fragment = fragment; }

    /**
     * Shows the loading dialog, then requests the Rushpay video link; YoutubeLinkCallback5
     * receives the result.
     */
    @Override
    public void onClick(View v) {
        DepositFragment f = fragment;
        f.loadingDialog.dialog.show();
        f.apiService.getVideoLink("Rushpay").D(new app.ui.YoutubeLinkCallback5(f));
    }
}
