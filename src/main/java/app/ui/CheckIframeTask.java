/*
 * For a non-empty id, requests the owner's "win" game history and passes the iframe preference
 * with it. The reply goes to KingWinCallback. An empty id only shows a toast. The owner's activity
 * and apiClient are read when run() executes, not at construction.
 */
package app.ui;

import android.widget.Toast;

import utils.AppUtils;

public class CheckIframeTask implements Runnable {
    public final KingWinFragment owner;
    public final String id;

    public CheckIframeTask(KingWinFragment owner, String id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
        if (AppUtils.isNotEmpty(id)) {
            try {
                // When no "sp_iframe" value is stored, 1 is sent to getGameHistory.
                int iFrame = (AppUtils.getPrefs(owner.getActivity())).getInt("sp_iframe", 1);
                owner.apiClient.getGameHistory(id, "win", iFrame)
                        .enqueue(new KingWinCallback(owner));
            } catch (Exception e) {
                // Errors from reading preferences or enqueuing are only printed, so run() never
                // throws.
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            Toast.makeText(owner.getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
