package utils;

import java.util.Locale;

/** Text helpers the screens share. */
public class ErrorUtils {

    /** A countdown's time left as hours, minutes and seconds: 3725000 ms gives "01:02:05". */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
