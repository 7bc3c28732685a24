/*
 * Runnable that requests the "lose" betting history for one id and hands the reply to
 * ResultCallbackFragment, or shows a toast when the id is empty.
 */
package app.ui;

import utils.AppUtils;

import android.widget.Toast;


public class BetLoseTask implements Runnable{

    public final BitTransactionFragment fragment;

    public final String id;

    public BetLoseTask(BitTransactionFragment fragment, String id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void run() {
        if (AppUtils.isNotEmpty(id)) {
            try {
                // The stored "sp_iframe" value, 1 when absent, is passed as the third argument of
                // the request.
                int iframe = (AppUtils.getPrefs(fragment.getActivity())).getInt("sp_iframe", 1);
                fragment.api.getBettingHistory(id, "lose", iframe)
                        .enqueue(new ResultCallbackFragment(fragment));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            Toast.makeText(fragment.getActivity(), "ID Not Found!", Toast.LENGTH_SHORT).show();
        }
    }
}
