package app.ui;

import android.widget.Toast;

import utils.AppUtils;

/**
 * Task that requests history for a user ID
 */
public class LotteryLoadTask implements Runnable {
  public final ProgressFragment owner;
  public final String userId;

  /**
   * Constructor to initialize fragment and user ID
   *
   * @param owner Progress fragment
   * @param userId User ID for API call
   */
  public LotteryLoadTask(ProgressFragment owner, String userId) {
    this.owner = owner;
    this.userId = userId;
  }

  @Override
  public void run() {
    // A blank ID shows a toast and never opens the loading dialog.
    if (AppUtils.isNotBlank(userId)) {
      try {
        // The dialog is opened before the request, and this task never dismisses it.
        owner.emptyAdapter.loadingDialog.show();
        // Falls back to 1 when "sp_iframe" was never stored.
        int iframe = ((q1.a) AppUtils.getPrefs(owner.getContext())).getInt("sp_iframe", 1);
        owner.service.getInstantWarliHistory(userId, "L", iframe)
            .D(new ProgressResponseCallback(owner));
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Toast.makeText(owner.getContext(), "ID Not Found!", Toast.LENGTH_SHORT).show();
    }
  }
}
