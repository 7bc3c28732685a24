/*
 * Asks PermissionRequester for the fine location permission on behalf of SplashScreen, whichever
 * dialog button was pressed.
 */
package app.ui;

import android.Manifest;
import android.content.DialogInterface;

import com.pritador.project.sg.SplashScreen;

import app.permission.PermissionRequester;

import java.util.Objects;

public final class SplashPermissionClickListener implements DialogInterface.OnClickListener {
  public final SplashScreen splash;

  public SplashPermissionClickListener(SplashScreen splash) {
    this.splash = splash;
  }

  // onClick(DialogInterface,int)
  @Override // android.content.DialogInterface.OnClickListener
  public final void onClick(DialogInterface dialog, int which) {


    SplashScreen splash = this.splash;

    Objects.requireNonNull(splash);
    String permission = Manifest.permission.ACCESS_FINE_LOCATION;

    String[] permissions = new String[]{permission};
    // Request code 12345 identifies this request when its permission result comes back to the
    // screen.
    int requestCode = 12345;
    PermissionRequester.requestPermissions(splash,permissions,requestCode);

  }
}
