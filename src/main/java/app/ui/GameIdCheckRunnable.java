/*
 * Starts a pending-ID lookup for the pending screen. For a non-empty id, it reads the sp_iframe
 * preference (1 when unset) and enqueues getIdDetails with "pending", handing the reply to
 * PendingIdCallback. An empty id shows "ID Not Found!" instead, and exceptions while building or
 * enqueuing the call are only logged.
 */
package app.ui;

import android.widget.Toast;

import utils.AppUtils;

public class GameIdCheckRunnable implements Runnable {
    public final PendingFragment host;

    public final String id;

    public GameIdCheckRunnable(PendingFragment host, String str) {
        this.host = host;
        this.id = str;
    }

    @Override
    public void run() {
        String str = this.id;
        if (AppUtils.isNotEmpty(str)) {
            try {
                int iframe = AppUtils.getPrefs(host.getActivity()).getInt("sp_iframe", 1);
                host.service.getIdDetails(str, "pending", iframe).enqueue(new PendingIdCallback(host));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            Toast.makeText(host.getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
