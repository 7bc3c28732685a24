/*
 * Runnable that requests the "Win" bet history for the id it was built with, passing the int
 * stored under "sp_iframe" and giving the result to WinCallback; an empty id shows a toast
 * instead.
 */
package app.ui;

import utils.AppUtils;

import android.widget.Toast;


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
        if (AppUtils.isNotEmpty(id)) {
            try {
                // INITIAL_INDEX, which is 1, is used when "sp_iframe" has never been stored.
                int index = (AppUtils.getPrefs(controller.getActivity())).getInt("sp_iframe", INITIAL_INDEX);
                // Any exception while reading the preference or enqueuing the request is only
                // printed.
                controller.apiService.getBetHistory(id, "Win", index).enqueue(new WinCallback(controller));
            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(controller.getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
