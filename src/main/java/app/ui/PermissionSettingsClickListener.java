/*
 * Dialog button handler for SplashScreen. It opens the system app-details settings page for this
 * app, then passes the WRITE_EXTERNAL_STORAGE permission and request code 12345 to l0.b.b.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.pritador.project.sg.SplashScreen;

public final class PermissionSettingsClickListener implements DialogInterface.OnClickListener {
    public final SplashScreen activity;

    public PermissionSettingsClickListener(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity host = activity;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI carrying the app's own package name tells the settings page which app's
        // details to show.
        Uri uri = Uri.fromParts("package", host.getPackageName(), null);
        intent.setData(uri);
        host.startActivity(intent);

        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int requestCode = 12345;
        l0.b.b(host, permissions, requestCode);
    }
}
