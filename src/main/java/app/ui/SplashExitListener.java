/*
 * Calls exitApp on the splash screen for any button of the dialog; neither the dialog nor which is
 * consulted.
 */
package app.ui;

import android.content.DialogInterface;

import com.pritador.project.ls.SplashScreen;

/**
 * Dialog button listener used on the splash screen.
 */
public final class SplashExitListener implements DialogInterface.OnClickListener {

    public final SplashScreen splashScreen;

    public SplashExitListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        splashScreen.exitApp();
    }
}
