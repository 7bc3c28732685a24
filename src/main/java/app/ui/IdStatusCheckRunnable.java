/*
 * Starts a pending-status lookup for an id on the ID status screen. If AppUtils.isValidId accepts
 * the id, it reads sp_iframe (1 when unset) and enqueues getPendingStatus with "pending", passing
 * the reply to IdStatusCallback. Otherwise it shows "ID Not Found!", and exceptions while
 * enqueuing are only logged.
 */
package app.ui;

import android.widget.Toast;

import util.AppUtils;

public class IdStatusCheckRunnable implements Runnable {
    public final IdStatusFragment host;

    public final String id;

    public IdStatusCheckRunnable(IdStatusFragment host, String str) {
        this.host = host;
        this.id = str;
    }

    @Override
    public void run() {
        IdStatusFragment host = this.host;
        String str = this.id;
        if (AppUtils.isValidId(str)) {
            try {
                int iframe = AppUtils.getPrefs(host.i()).getInt("sp_iframe", 1);
                host.service.getPendingStatus(str, "pending", iframe).enqueue(new IdStatusCallback(host));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            Toast.makeText(host.i(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
