/*
 * Dialog button handler for the splash screen that ignores which button was pressed. It opens this
 * app's details page in system settings, built from its package name, and then calls l0.b.b with
 * the activity, the fine-location permission string and 12345.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pritador.project.sg.SplashScreen;

public final class PermissionSettingsListener2 implements DialogInterface.OnClickListener {
    public final SplashScreen screen;

    public PermissionSettingsListener2(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.screen;
        activity.startActivity(new Intent().setAction("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", activity.getPackageName(), (String) null)));
        l0.b.b(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 12345);
    }
}
