package app.ui;

import android.widget.Toast;

import java.util.Objects;

import utils.AppUtils;

/**
 * Requests the lost bids ("lose") of the stored id. The iframe value comes from the "sp_iframe" preference, which
 * defaults to 1.
 */
public class LoseBetRunnable implements Runnable {
  public final LoseResultFragment target;
  public final String id;

  public LoseBetRunnable(LoseResultFragment target, String id) {
    this.target = target;
    this.id = id;
  }

  // run()
  @Override // java.lang.Runnable
  public void run() {

    String betId = this.id;

    LoseResultFragment target = this.target;
    // Fails fast with NullPointerException if built with a null fragment.
    Objects.requireNonNull(target);

    // An invalid id shows a toast and sends no request.
    if (AppUtils.isNotEmpty(betId)) {

      try {

        int iframe = (AppUtils.getPrefs(target.getActivity())).getInt("sp_iframe", 1);

        target.api.getIdDetails(betId, "lose", iframe).enqueue(new StatusResponseCallback(target));


      } catch (Exception e2) {

        // The outer exception is only printed. Nothing is shown to the user.
        try {
          e2.printStackTrace();

        } catch (Exception ex) {
          ex.printStackTrace();
        }

      }


    } else {
      Toast.makeText(target.getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
    }

  }
}
