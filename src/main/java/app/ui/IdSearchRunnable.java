/*
 * Runnable that asks a LoseTransactionFragment to cancel the transaction with a given ID, or shows
 * a toast when the ID is empty.
 */
package app.ui;

import android.widget.Toast;

import utils.AppUtils;

public class IdSearchRunnable implements Runnable {

    public final LoseTransactionFragment target;
    public final String idValue;

    public IdSearchRunnable(LoseTransactionFragment target, String idValue) {
        this.target = target;
        this.idValue = idValue;
    }

    @Override
    public void run() {
        if (AppUtils.isNotEmpty(idValue)) {
            try {
                // Any exception from cancelTransaction is only printed, so the user gets no
                // message in that case.
                target.cancelTransaction(idValue);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            Toast.makeText(target.getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
