package app.permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks the user for runtime permissions on behalf of a screen.
 */
public final class PermissionRequester {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
