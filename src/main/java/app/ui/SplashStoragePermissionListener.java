/*
 * Asks the system for WRITE_EXTERNAL_STORAGE when a dialog button wired to this listener is
 * pressed. which is ignored, so any such button triggers the request.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.pritador.project.ls.SplashScreen;

public final class SplashStoragePermissionListener implements DialogInterface.OnClickListener {
    public final SplashScreen splash;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SplashScreen splashScreen = splash;
        // The result comes back to SplashScreen's onRequestPermissionsResult with request code
        // 12345.
        ActivityCompat.requestPermissions(splashScreen,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                12345);
    }

    public SplashStoragePermissionListener(SplashScreen splashScreen) {
        this.splash = splashScreen;
    }
}
