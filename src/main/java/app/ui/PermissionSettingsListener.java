/*
 * Handles a dialog button by opening this app's system settings page and then requesting fine
 * location access through the fragment's activity.
 */
package app.ui;

import androidx.core.app.ActivityCompat;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pritador.project.sg.InstantDepositFragment;

public final class PermissionSettingsListener implements
        android.content.DialogInterface.OnClickListener {
    public final InstantDepositFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        InstantDepositFragment instantDepositFragment = this.fragment;

        // Open the app's settings page, then ask for the location permission again
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The URI names this app's package, so the settings screen opens for this app. The
        // fragment must be attached, because getActivity() supplies the package name.
        intent.setData(Uri.fromParts("package", instantDepositFragment.getActivity().getPackageName(), null));
        instantDepositFragment.startActivity(intent);

        // The request is sent right after settings is started, without waiting for the user to
        // return. The result arrives in the activity's onRequestPermissionsResult with code 1221.
        ActivityCompat.requestPermissions(this.fragment.getActivity(),
                new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1221);
    }

    public PermissionSettingsListener(InstantDepositFragment instantDepositFragment) {
        this.fragment = instantDepositFragment;
    }
}
