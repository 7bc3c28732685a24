package app.ui;

import android.widget.Toast;

import utils.AppUtils;

/** Loads the open bids ("My Bid") of PendingTransactionFragment for the user id, or shows a toast when the id is empty. */
public class PendingLoadRunnable implements Runnable {
    public final PendingTransactionFragment fragment;
    public final String userId;

    public PendingLoadRunnable(PendingTransactionFragment fragment, String userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void run() {
        if (AppUtils.isNotEmpty(userId)) {
            fragment.loadTransactions(userId);
        } else {
            Toast.makeText(fragment.getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
