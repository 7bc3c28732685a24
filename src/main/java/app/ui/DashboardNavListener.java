/*
 * Dialog button handler that opens the dashboard from the activity held by the owning
 * OurUpiCallback, whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.pritador.project.ls.ActivityDashboard;

public final class DashboardNavListener implements DialogInterface.OnClickListener {

    public final OurUpiCallback owner;

    public DashboardNavListener(OurUpiCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OurUpiCallback callback = this.owner;
        Intent intent = new Intent(callback.activity, ActivityDashboard.class);
        // With CLEAR_TOP, if a dashboard is already in the task, the activities above it are
        // closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        callback.activity.startActivity(intent);
    }
}
