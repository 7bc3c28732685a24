package app.ui;

import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertController;

import com.pritador.game.eight.R;
import com.pritador.project.sg.OurUpiActivity;

import common.CommonUtils;

/**
 * Callback handling status response for UPI transaction.
 */
public class TransactionStatusCallback implements ga.d_2<String> {

    public final OurUpiActivity activity;
    public final String status;

    public TransactionStatusCallback(OurUpiActivity activity, String status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Dismiss any existing progress dialog
        activity.loader.dismiss();

        // The loader is dismissed before this check, so it closes on every server reply, whatever
        // response.b() returns.
        if (response.b()) {
            try {
                String message = "Transaction status";
                // Only SUCCESS, FAILURE, SUBMITTED and the literal "Cancel" change the text. Any
                // other status keeps "Transaction status". A null status throws here, so no dialog
                // appears.
                if (status.equals(x8.d_2.SUCCESS.name())) {
                    message = "Your transaction is successful";
                } else if (status.equals(x8.d_2.FAILURE.name())) {
                    message = "Your transaction is failed";
                } else if (status.equals(x8.d_2.SUBMITTED.name())) {
                    message = "Your transaction is pending";
                } else if (status.equals("Cancel")) {
                    message = "Your transaction is cancelled";
                }

                m5.b builder = new m5.b(activity);
                builder.a_4.n = false;
                Drawable icon = activity.getResources().getDrawable(R.drawable.ic_warning_20);
                builder.a_4.d = icon;
                builder.a_4.e = "Deposit";
                builder.a_4.g = message;
                // Pressing "Ok" runs DashboardRedirectClickListener, which is given this callback.
                DashboardRedirectClickListener clickListener = new DashboardRedirectClickListener(this);
                AlertController.b alertParams = builder.a_4;
                alertParams.h = "Ok";
                alertParams.i = clickListener;
                builder.a().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Failures are only logged, under the "OurUpiActivity" tag.
        CommonUtils.logFailure(t, CommonUtils.builder("onFailure "), "OurUpiActivity");
    }
}
