package app.ui;

import android.widget.Toast;

import java.util.Objects;

import app.prefs.PrefsStore;
import app.util.AppUtils;

/**
 * Submits a "W" bet for the stored id. The points come from "sp_iframe", which defaults to 1.
 */
public class WinBetRunnable implements Runnable {
  public final InstantWarliFragment3 target;
  public final String id;

  public WinBetRunnable(InstantWarliFragment3 target, String id) {
    this.target = target;
    this.id = id;
  }

  // run()
  @Override // java.lang.Runnable
  public void run() {

    String betId = this.id;

    InstantWarliFragment3 target = this.target;
    Objects.requireNonNull(target);

    // An invalid id shows a toast and sends no request.
    if (AppUtils.isValidId(betId)) {
      try {

        // Shown before the preference read and request. An exception from either is only printed.
        target.loadingDialog.dialog.show();

        int playPoints = ((PrefsStore) AppUtils.getPrefs(target.i())).getInt("sp_iframe", 1);

        target.api.submitBet(betId, "W", playPoints).D(new RgResponseCallback(target));


      } catch (Exception e2) {
        e2.printStackTrace();

      }
    } else {
      Toast.makeText(target.i(), "ID Not Found!", Toast.LENGTH_SHORT).show();
    }


  }
}
