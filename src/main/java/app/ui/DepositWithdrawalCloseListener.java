/*
 * Any click on the view this is attached to finishes the ActivityDepositWithdrawal passed to the
 * constructor.
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.ActivityDepositWithdrawal;

public class DepositWithdrawalCloseListener implements View.OnClickListener {
    public final ActivityDepositWithdrawal activity;

    public DepositWithdrawalCloseListener(ActivityDepositWithdrawal activity1) {
        activity = activity1;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
