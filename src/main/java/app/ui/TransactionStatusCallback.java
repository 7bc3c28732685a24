/*
 * Shows the outcome of a UPI deposit once the server answers. The status string given at
 * construction picks the dialog message. A non-cancelable "Deposit" dialog then offers a single
 * "Ok" button handled by DashboardRedirectClickListener, which is given this callback. An
 * unsuccessful status shows nothing. Network failures close the loader and are logged.
 */
package app.ui;

import utils.AppUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

import android.graphics.drawable.Drawable;


import com.pritador.game.eight.R;
import com.pritador.project.ls.OurUpiActivity;

import common.CommonUtils;

/**
 * Callback handling status response for UPI transaction.
 */
public class TransactionStatusCallback implements Callback<String> {

    public final OurUpiActivity activity;
    public final String status;

    public TransactionStatusCallback(OurUpiActivity activity, String status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismiss any existing progress dialog
        activity.progressDialog.dismissLoading();

        // The loader is dismissed before this check, so it closes on every server reply, whatever
        // response.isSuccessful() returns.
        if (response.isSuccessful()) {
            try {
                String message = "Transaction status";
                // Enum name() gives the constant's name, so "SUCCESS", "FAILURE" and "SUBMITTED"
                // match here, along with the literal "Cancel". Any other value, such as "PENDING",
                // keeps the default "Transaction status". A null status throws, is printed by the
                // catch, and no dialog appears.
                if (status.equals(TransactionStatus.SUCCESS.name())) {
                    message = "Your transaction is successful";
                } else if (status.equals(TransactionStatus.FAILURE.name())) {
                    message = "Your transaction is failed";
                } else if (status.equals(TransactionStatus.SUBMITTED.name())) {
                    message = "Your transaction is pending";
                } else if (status.equals("Cancel")) {
                    message = "Your transaction is cancelled";
                }

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                // Back presses and outside taps cannot close the dialog, so the "Ok" button is the
                // only way to dismiss it.
                builder.setCancelable(false);
                Drawable icon = activity.getResources().getDrawable(R.drawable.ic_warning_20);
                builder.setIcon(icon);
                builder.setTitle("Deposit");
                builder.setMessage(message);
                // Passing this lets the listener reach the callback's public activity and status
                // fields.
                DashboardRedirectClickListener clickListener = new DashboardRedirectClickListener(this);
                builder.setPositiveButton("Ok", clickListener);
                builder.create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Failures close the loader and are logged, under the "OurUpiActivity" tag.
        activity.progressDialog.dismissLoading();
        CommonUtils.logFailure(t, AppUtils.stringBuilder("onFailure "), "OurUpiActivity");
    }
}
