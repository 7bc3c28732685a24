/*
 * Dialog button handler that returns to ActivityDashboard, starting it from the activity held by
 * the given TransactionStatusCallback.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.pritador.project.ls.ActivityDashboard;

public final class DashboardRedirectClickListener implements DialogInterface.OnClickListener {
    public final TransactionStatusCallback callback;

    public DashboardRedirectClickListener(TransactionStatusCallback transactionStatusCallback) {
        this.callback = transactionStatusCallback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        TransactionStatusCallback transactionStatusCallback = this.callback;
        Intent intent = new Intent(transactionStatusCallback.activity, ActivityDashboard.class);
        // Two launch flags are added as raw integer values before the dashboard starts; addFlags
        // ORs each into the intent's existing flags.
        intent.addFlags(67108864);
        intent.addFlags(268435456);
        transactionStatusCallback.activity.startActivity(intent);
    }
}
