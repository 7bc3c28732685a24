package app.ui;

import android.view.View;

/**
 * The Razorpay best-choice badge of the automatic deposit page: shows the loading dialog and asks for
 * the how-to video of "Razorpay"; VideoLinkCallback opens it.
 */
public class RazorpayPaymentClickListener implements View.OnClickListener {
    public final AutomaticDepositFragment fragment;

    public RazorpayPaymentClickListener(AutomaticDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingDialog.loadingDialog.show();
        fragment.apiService.getVideoLink("Razorpay").enqueue(new VideoLinkCallback(fragment));
    }
}
