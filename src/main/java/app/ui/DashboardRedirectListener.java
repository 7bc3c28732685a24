/*
 * Dialog button handler that leaves the pending-deposit screen for the dashboard, launching
 * ActivityDashboard from the callback's requestFragment with two flags added to the intent.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.pritador.project.ls.ActivityDashboard;

import java.util.Objects;

public final class DashboardRedirectListener implements DialogInterface.OnClickListener {

    public final DepositPendingResponseCallback callback;

    public DashboardRedirectListener(DepositPendingResponseCallback depositPendingResponseCallback) {
        this.callback = depositPendingResponseCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        DepositPendingResponseCallback depositPendingResponseCallback = this.callback;
        // Fails with NullPointerException if the listener was built with a null callback, before
        // requestFragment is touched.
        Objects.requireNonNull(depositPendingResponseCallback);
        Intent intent = new Intent(depositPendingResponseCallback.requestFragment.getActivity(), ActivityDashboard.class);
        intent.addFlags(67108864);
        intent.addFlags(268435456);
        depositPendingResponseCallback.requestFragment.startActivity(intent);
    }
}
