package app.ui;

import android.widget.Toast;

import utils.ErrorUtils;

/**
 * Requests the "Win" bet history for id, or shows a toast when id is empty.
 */
public class WinRequestRunnable implements Runnable {
    public final TransactionsFragment controller;
    public final String id;
    private static final int INITIAL_INDEX = 1;

    public WinRequestRunnable(TransactionsFragment transactionsFragment, String mobile) {
        controller = transactionsFragment;
        id = mobile;
    }

    @Override
    public void run() {
        if (ErrorUtils.isNotEmpty(id)) {
            try {
                // Uses INITIAL_INDEX, which is 1, when "sp_iframe" has never been stored.
                int index = ((q1.a) ErrorUtils.getPreferences(controller.i())).getInt("sp_iframe", INITIAL_INDEX);
                controller.apiService.getBetHistory(id, "Win", index).D(new WinCallback(controller));
            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(controller.i(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
