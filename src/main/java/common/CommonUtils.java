package common;

import android.util.Log;

/** Small text and logging helpers of the callbacks. */
public class CommonUtils {

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /** Logs a failed request under the tag, its message after the prefix. */
    public static void logFailure(Throwable t, StringBuilder prefix, String tag) {
        Log.d(tag, prefix.append(t.getMessage()).toString());
    }

    /** The amount rounded to two decimals. */
    public static double roundAmount(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** A bet amount the game screens accept: a whole number of at least 5 points. */
    public static boolean isValidAmount(String amount) {
        try {
            return Integer.parseInt(amount.trim()) >= 5;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
