/*
 * Requests the "lose" game history for a given id and routes the reply to ResponseCallback on the
 * fragment; with an empty id it only shows an "ID Not Found!" toast.
 */
package app.ui;

import android.widget.Toast;

import utils.AppUtils;

public class BidLossRunnable implements Runnable {
    public final LoseHistoryFragment fragment;
    public final String id;

    public BidLossRunnable(LoseHistoryFragment fragment, String id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void run() {
        if (AppUtils.isNotEmpty(id)) {
            try {
                // The "sp_iframe" preference, defaulting to 1 when unset, is read on each run and
                // sent with the request.
                int iframe = AppUtils.getPrefs(fragment.getActivity()).getInt("sp_iframe", 1);
                fragment.apiService.getGameHistory(id, "lose", iframe).enqueue(new ResponseCallback(fragment));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            Toast.makeText(fragment.getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
