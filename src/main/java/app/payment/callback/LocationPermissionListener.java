/*
 * Dialog button listener that, for any button, asks for fine location permission through
 * PermissionRequester for the user-details activity.
 */
package app.payment.callback;

import android.content.DialogInterface;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

import app.permission.PermissionRequester;

public final class LocationPermissionListener implements DialogInterface.OnClickListener{

    public final PaymeroUserDetailsActivity activity;

    public LocationPermissionListener(PaymeroUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
       // Uses the same permission string and request code 1221 as SettingsPermissionListener.
       PermissionRequester.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1221);
    }
}
