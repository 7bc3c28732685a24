/*
 * Runs once with the user id fixed at construction. A non-empty id shows the bazar adapter's
 * loading dialog and enqueues the history request, whose reply InstantWarliCallback handles.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.Toast;

import utils.AppUtils;

/**
 * Requests the open instant warli bids ("P") of one user id and shows a toast when the id is not valid.
 */
public class IdLookupRunnable implements Runnable {

    public final InstantWarliFragment2 host;
    public final String userId;

    public IdLookupRunnable(InstantWarliFragment2 host, String userId) {
        this.host = host;
        this.userId = userId;
    }

    @Override
    public void run() {
        InstantWarliFragment2 f = host;
        String id = userId;
        // AppUtils.isNotEmpty decides validity; any id it rejects gets the toast and no request is
        // made.
        if (AppUtils.isNotEmpty(id)) {
            try {
                f.bazarAdapter.loadingDialog.show();
                SharedPreferences prefs = AppUtils.getPrefs(f.getActivity());
                // "sp_iframe" falls back to 1 when it was never stored, and the value is sent as
                // the request's third argument.
                int iframeType = prefs.getInt("sp_iframe", 1);
                f.apiClient
                        .getInstantWarliHistory(id, "P", iframeType)
                        .enqueue(new InstantWarliCallback(f));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(f.getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
