/*
 * For any dialog button, opens this app's details page in system settings and then requests fine
 * location permission again.
 */
package app.payment.callback;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

import app.permission.PermissionRequester;

public final class SettingsPermissionListener implements DialogInterface.OnClickListener{

    public final PaymeroUserDetailsActivity activity;

    public SettingsPermissionListener(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI built from the activity's own package name points the settings screen at
        // this app.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // startActivity returns at once, so the permission request below runs without waiting for
        // the user to come back from settings.
        activity.startActivity(intent);
        PermissionRequester.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1221);
    }
}
