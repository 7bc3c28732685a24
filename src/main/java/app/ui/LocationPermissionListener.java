/*
 * Dialog button listener that asks the system for fine location permission through the fragment's
 * activity.
 */
package app.ui;

import androidx.core.app.ActivityCompat;

import android.Manifest;
import android.content.DialogInterface;

import com.pritador.project.sg.InstantDepositFragment;

public final class LocationPermissionListener implements DialogInterface.OnClickListener {
    public final InstantDepositFragment fragment;

    public LocationPermissionListener(InstantDepositFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The result comes back to the activity's onRequestPermissionsResult with request code
        // 1221, which a handler there has to match.
        ActivityCompat.requestPermissions(this.fragment.getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1221);
    }
}
