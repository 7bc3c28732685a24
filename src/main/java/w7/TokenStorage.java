/*
 * Saves and reads the push token under one key of the app's shared preferences file.
 */
package w7;

import android.content.Context;
import android.content.SharedPreferences;

import utils.AppUtils;

/**
 * Keeps this device's push registration token in the app's preferences.
 */
public class TokenStorage {

    private static final String KEY_TOKEN = "fcm_token";
    private final SharedPreferences prefs;

    /**
     * The application context is used whatever context the caller passes.
     */
    private TokenStorage(Context context) {
        prefs = AppUtils.getPrefs(context.getApplicationContext());
    }

    /**
     * Every call builds a new instance. All of them read the same preferences file, so a token
     * saved through one is seen by another.
     */
    public static TokenStorage getInstance(Context context) {
        return new TokenStorage(context);
    }

    public void saveToken(String token) {
        prefs.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getToken() {
        // This returns null until saveToken has stored a value.
        return prefs.getString(KEY_TOKEN, null);
    }
}
