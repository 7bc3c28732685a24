package app.ui;

import android.widget.Toast;

import java.util.Objects;

import utils.AppUtils;

/**
 * Requests the won instant warli bids ("W") of the stored id. The iframe value comes from "sp_iframe", which defaults to 1.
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
    if (AppUtils.isNotEmpty(betId)) {
      try {

        // Shown before the preference read and request. An exception from either is only printed.
        target.loadingDialog.loadingDialog.show();

        int playPoints = (AppUtils.getPrefs(target.getActivity())).getInt("sp_iframe", 1);

        target.api.getInstantWarliHistory(betId, "W", playPoints).enqueue(new RgResponseCallback(target));


      } catch (Exception e2) {
        e2.printStackTrace();

      }
    } else {
      Toast.makeText(target.getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
    }


  }
}
