/*
 * On click, shows the fragment's loading dialog and sends apiService.request with a fixed string,
 * with YoutubeLinkCallback12 handling the reply.
 */
package app.ui;

import android.view.View;

public class PhonepayClickListener implements View.OnClickListener {
  public final AutomaticDepositFragment host;

  public PhonepayClickListener(AutomaticDepositFragment host) {
    this.host = host;
  }

  // onClick(android.view.View)
  @Override // android.view.View.OnClickListener
  public void onClick(View v) {

    AutomaticDepositFragment host = this.host;
    host.loadingDialog.loadingDialog.show();
    host.apiService.request("Phonepay").enqueue(new YoutubeLinkCallback12(host));


  }
}
