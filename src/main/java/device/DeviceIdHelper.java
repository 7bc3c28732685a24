package device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import utils.AppUtils;

/**
 * The app's own id for this device: a random UUID made on first use and kept in the app's
 * preferences (AppUtils.getPrefs), so it stays the same until the app's data is cleared.
 */
public class DeviceIdHelper {

    private static final String KEY = "sp_device_id";

    private final Context context;

    private DeviceIdHelper(Context context) {
        this.context = context;
    }

    public static DeviceIdHelper from(Context context) {
        return new DeviceIdHelper(context);
    }

    public String getDeviceId() {
        SharedPreferences prefs = AppUtils.getPrefs(context);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
