/*
 * Asks WinHistoryFragment to load results for a stored id, or toasts "ID Not Found!" when
 * AppUtils.isNotEmpty rejects that id.
 */
package app.ui;

import android.widget.Toast;

import java.util.Objects;

import utils.AppUtils;

public class IdCheckRunnable implements Runnable {
    public final WinHistoryFragment owner;
    public final String id;

    public IdCheckRunnable(WinHistoryFragment fragment, String id) {
        this.owner = fragment;
        this.id = id;
    }

    @Override
    public void run() {
        WinHistoryFragment fragment = owner;
        String id = this.id;
        // Throws NullPointerException at once if no fragment was supplied, before the id is
        // checked.
        Objects.requireNonNull(fragment);
        if (AppUtils.isNotEmpty(id)) {
            try {
                // Errors from loadResults are printed and not rethrown.
                fragment.loadResults(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(fragment.getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
