/*
 * For any dialog button, starts the dashboard from the user-details activity without finishing
 * that activity.
 */
package app.payment.callback;

import android.content.DialogInterface;
import android.content.Intent;

import com.pritador.project.ls.ActivityDashboard;
import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

public final class DashboardHomeListener implements DialogInterface.OnClickListener{

    public final PaymeroUserDetailsActivity activity;

    public DashboardHomeListener(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        Intent dashboard = new Intent(activity, ActivityDashboard.class);
        // CLEAR_TOP removes activities stacked above an existing dashboard, and NEW_TASK permits a
        // launch into a new task.
        dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        dashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(dashboard);
    }
}
