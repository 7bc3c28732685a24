/*
 * A dialog button handler for SplashScreen. It opens this app's page in the system settings and
 * then passes a one-element array holding READ_CONTACTS, together with 12345, to l0.b.b.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pritador.project.sg.SplashScreen;

public final class SplashPermissionListener implements DialogInterface.OnClickListener {
    public final SplashScreen activity;

    public SplashPermissionListener(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SplashScreen act = this.activity;

        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uri.fromParts builds the package: URI that the details-settings action uses to choose
        // which app's page to show.
        Uri uri = Uri.fromParts("package", act.getPackageName(), null);
        intent.setData(uri);
        // startActivity returns at once, so the next call runs while the settings screen is still
        // opening.
        act.startActivity(intent);

        String[] permissions = {"android.permission.READ_CONTACTS"};
        l0.b.b(act, permissions, 12345);
    }
}
