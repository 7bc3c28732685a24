/*
 * Handles the reply to a request started from OurUpiActivity, and a successful reply is reported
 * to the user as a cancelled deposit. The loader is closed first on every outcome. A failure is
 * only logged. A successful reply shows a warning dialog that cannot be cancelled, and its "Ok"
 * button is wired to a DashboardNavListener built from this callback.
 */
package app.ui;

import common.CommonUtils;

import utils.AppUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import android.graphics.drawable.Drawable;


import com.pritador.game.eight.R;
import com.pritador.project.ls.OurUpiActivity;

public class OurUpiCallback implements Callback<String> {
    public final OurUpiActivity activity;

    public OurUpiCallback(OurUpiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A failure closes the loader and is logged, with "OurUpiActivity" as the tag.
        this.activity.progressDialog.dismissLoading();
        CommonUtils.logFailure(t, AppUtils.stringBuilder("onFailure "), "OurUpiActivity");
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        OurUpiActivity activity = this.activity;
        // Closing the loader before the status check means error replies also end with the loader
        // gone.
        activity.progressDialog.dismissLoading();
        // The cancellation dialog is built only when response.isSuccessful() is true; other replies just
        // close the loader.
        if (response.isSuccessful()) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            // With setCancelable(false), the back button and taps outside the dialog do nothing,
            // so "Ok" is the only way to close it.
            builder.setCancelable(false);
            Drawable warnIcon = activity.getResources().getDrawable(R.drawable.ic_warning_20);
            builder.setIcon(warnIcon);
            builder.setTitle("Deposit");
            builder.setMessage("Your transaction is cancelled");
            // DashboardNavListener receives this callback rather than the activity.
            DashboardNavListener okListener = new DashboardNavListener(this);
            builder.setPositiveButton("Ok", okListener);
            builder.create().show();
        }
    }
}
