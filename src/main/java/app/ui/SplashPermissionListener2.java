/*
 * Dialog button handler for SplashScreen: a click on any button passes the splash screen, a
 * one-element array holding the READ_CONTACTS permission name, and the code 12345 to l0.b.b,
 * ignoring the which argument.
 */
package app.ui;

import android.content.DialogInterface;

import com.pritador.project.sg.SplashScreen;

public final class SplashPermissionListener2 implements DialogInterface.OnClickListener {
   public final SplashScreen splashScreen;

   public SplashPermissionListener2(SplashScreen splashScreen) {
      this.splashScreen = splashScreen;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      SplashScreen splashScreen = this.splashScreen;
      l0.b.b(splashScreen, new String[]{"android.permission.READ_CONTACTS"}, 12345);
   }

}
