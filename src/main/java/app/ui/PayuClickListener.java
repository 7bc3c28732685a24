/*
 * Shows the host fragment's loading dialog, then requests the payment video links for "Payu" and
 * hands the reply to a VideoLinkCallback bound to the same fragment.
 */
package app.ui;

import android.view.View;

public class PayuClickListener implements View.OnClickListener {
   public final AutomaticDepositFragment fragment;

   public PayuClickListener(AutomaticDepositFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      this.fragment.loadingDialog.loadingDialog.show();

      this.fragment.apiService.getPaymentVideoLinks("Payu").enqueue(new VideoLinkCallback(this.fragment));
   }
}
