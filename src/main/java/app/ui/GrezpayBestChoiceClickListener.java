package app.ui;

import android.view.View;

/**
 * A best-choice badge of the automatic deposit page: shows the loading dialog and asks for the how-to
 * video of its gateway, which the callback opens.
 */
public class GrezpayBestChoiceClickListener implements View.OnClickListener {
    public final AutomaticDepositFragment fragment;

    public GrezpayBestChoiceClickListener(AutomaticDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingDialog.loadingDialog.show();
        fragment.apiService.getVideoLink("Grezpay").enqueue(new VideoLinkCallback(fragment));
    }
}
