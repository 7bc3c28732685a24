package app.ui;

import android.widget.Toast;

import utils.AppUtils;

/**
 * Runnable that requests the pending list for an ID
 */
public class PendingStatusUpdater implements Runnable {

  public final PendingTransactionsFragment owner;
  public final String win;

  /**
   * Constructor to initialize fragment and ID
   *
   * @param owner King pending (My Bid) fragment
   * @param win   User ID
   */
  public PendingStatusUpdater(PendingTransactionsFragment owner, String win) {
    this.owner = owner;
    this.win = win;
  }

  @Override
  public void run() {
    // A blank ID shows a toast and sends no request.
    if (AppUtils.isNotEmpty(win)) {
      try {
        // Falls back to 1 when "sp_iframe" was never stored.
        int iframe = (AppUtils.getPrefs(owner.getContext())).getInt("sp_iframe", 1);
        owner.service.getGameHistory(win, "pending", iframe)
            .enqueue(new ResponseMessageCallback(owner));
      } catch (Exception e) {
        try {
          e.printStackTrace();
        } catch (Exception e2) {
          e2.printStackTrace();
        }
      }
    } else {
      Toast.makeText(owner.getContext(), "ID Not Found!", Toast.LENGTH_SHORT)
          .show();
    }
  }
}
