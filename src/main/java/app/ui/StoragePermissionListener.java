/*
 * On a click of any dialog button, passes the splash screen, a one-item array holding the
 * read-external-storage permission name and the code 12345 to l0.b.b.
 */
package app.ui;

import android.content.DialogInterface;

import com.pritador.project.sg.SplashScreen;

import java.util.Objects;

public final class StoragePermissionListener implements android.content.DialogInterface.OnClickListener {

    public final SplashScreen screen;

    public StoragePermissionListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SplashScreen splashScreen = this.screen;
        Objects.requireNonNull(splashScreen);
        l0.b.b(splashScreen, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 12345);
    }
}
