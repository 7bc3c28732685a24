/*
 * Dialog click handler that leaves the manual deposit screen for the dashboard, starting
 * ActivityDashboard through the deposit activity it was built with.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.pritador.project.ls.ActivityDashboard;
import com.pritador.project.sg.ManualDepositRkActivity;
import com.pritador.project.ls.MyApplication;

/**
 * Opens the dashboard when the dialog button is clicked.
 */
public final class DashboardRedirectListener2 implements DialogInterface.OnClickListener {
    public final ManualDepositRkActivity manualDepositActivity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The Intent is built from the application context in MyApplication.appContextRef, while
        // startActivity is called on the deposit activity.
        Intent intent = new Intent(MyApplication.appContextRef.get(), ActivityDashboard.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP and 268435456 is
        // Intent.FLAG_ACTIVITY_NEW_TASK, so a dashboard already in the task is reused and the
        // activities above it are closed.
        intent.addFlags(67108864);
        intent.addFlags(268435456);
        // Launched from the deposit screen.
        manualDepositActivity.startActivity(intent);
    }

    public DashboardRedirectListener2(ManualDepositRkActivity manualDepositActivity) {
        this.manualDepositActivity = manualDepositActivity;
    }
}
