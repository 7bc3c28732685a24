package app.ui;

import android.widget.Toast;

import utils.AppUtils;

/**
 * Task that requests history for a user ID
 */
public class LotteryLoadTask implements Runnable {
  public final InstantWarliFragment owner;
  public final String userId;

  /**
   * Constructor to initialize fragment and user ID
   *
   * @param owner Instant warli (Lose) fragment
   * @param userId User ID for API call
   */
  public LotteryLoadTask(InstantWarliFragment owner, String userId) {
    this.owner = owner;
    this.userId = userId;
  }

  @Override
  public void run() {
    // A blank ID shows a toast and never opens the loading dialog.
    if (AppUtils.isNotEmpty(userId)) {
      try {
        // The dialog is opened before the request, and this task never dismisses it.
        owner.loadingDialog.loadingDialog.show();
        // Falls back to 1 when "sp_iframe" was never stored.
        int iframe = (AppUtils.getPrefs(owner.getContext())).getInt("sp_iframe", 1);
        owner.service.getInstantWarliHistory(userId, "L", iframe)
            .enqueue(new ProgressResponseCallback(owner));
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Toast.makeText(owner.getContext(), "ID Not Found!", Toast.LENGTH_SHORT).show();
    }
  }
}
