package helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date texts in the server's format (yyyy-MM-dd). */
public class DateUtils {

    /** Today's date, as the date part of the server's "time" fields. */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Now, as the server's "time" fields carry it (yyyy-MM-dd HH:mm:ss). */
    public static String getDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** The companies the deposit page's company spinner offers; none are known to the app yet. */
    public static String[] companyNames = {};
}
