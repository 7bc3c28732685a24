package utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.DatesResponse;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.RegularChoicePanna;
import com.pritador.project.sg.pojo.UserBid;

import java.io.PrintStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import w7.TokenStorage;

/**
 * The app's shared helpers: its preferences, field checks, messages and the server's base URL.
 */
public class AppUtils {

    /** The preferences file that holds the signed-in profile ("sp_emp_id", ...). */
    public static final String PREFS_NAME = "my_app";

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** True when every value is present and not blank. */
    public static boolean isNotEmpty(String... values) {
        for (String value : values) {
            if (value == null || value.trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** The push token this device registered, or null. */
    public static String getToken(Context context) {
        return TokenStorage.getInstance(context).getToken();
    }

    /**
     * The server's base URL: the system property "app.base.url" when it is set (tests and the
     * start point it at the local stand-in), else the URL the code names.
     */
    public static String baseUrl(String named) {
        String configured = System.getProperty("app.base.url");
        return configured != null && !configured.isEmpty() ? configured : named;
    }

    /** The device's IPv4 address on the Wi-Fi network, from WifiManager's connection info. */
    public static String getIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
    }

    /** True when the device has an active, connected network. */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True for a mobile number of exactly 10 digits. */
    public static boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("[0-9]{10}");
    }

    /** Tells the user that the server could not be reached. */
    public static void showNetworkError(Context context) {
        showMessage(context, "Network error! Please check your internet connection.");
    }

    /** Rounds an amount to two decimals, for display. */
    public static double round(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    /** A StringBuilder that starts with the text. */
    public static StringBuilder stringBuilder(String start) {
        return new StringBuilder(start);
    }

    /** True when the field holds text; otherwise the field shows the message as its error. */
    public static boolean validateRequired(EditText field, String message) {
        return validatePattern(field, ".*\\S.*", message, true);
    }

    /**
     * True when the field's trimmed text matches the pattern (or is empty and not required);
     * otherwise the field shows the message as its error.
     */
    public static boolean validatePattern(EditText field, String pattern, String message, boolean required) {
        String text = field.getText().toString().trim();
        boolean valid = text.isEmpty() ? !required : text.matches(pattern);
        field.setError(valid ? null : message);
        return valid;
    }

    /** An IFSC code: four letters, a zero, six letters or digits. */
    public static boolean validateIfsc(EditText field, boolean required, String message) {
        return validatePattern(field, "^[A-Z]{4}0[A-Z0-9]{6}$", message, required);
    }

    /** Sets a view's background to a drawable or colour resource (the selected way's border). */
    public static void setBackground(Context context, int resource, View view) {
        view.setBackground(ContextCompat.getDrawable(context, resource));
    }

    /** True when the field holds no text but blanks (the amount fields' empty check). */
    public static boolean isEmpty(EditText field) {
        return field.getText().toString().trim().isEmpty();
    }

    /** The field's whole number (the amount fields); 0 while it holds none. */
    public static int toInt(TextView field) {
        try {
            return Integer.parseInt(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Puts the amount (as text) and the way's name into the intent that starts a payment screen. */
    public static void putAmountExtras(int amount, Intent intent, String amountKey, String nameKey, String name) {
        intent.putExtra(amountKey, String.valueOf(amount));
        intent.putExtra(nameKey, name);
    }

    /** True when the app with this package name is installed (the UPI app choices). */
    public static boolean isAppInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Density-independent pixels in screen pixels (the game grid's spacing). */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The game page's address with the parameter set (Worli-Instant's "app=PS"): one of the same
     * name already there takes the new value in place, e.g. "…?x=1&app=AB&y=2" gives
     * "…?x=1&app=PS&y=2"; without one, it is added at the end.
     */
    public static String replaceParam(String url, String param) {
        String name = param.substring(0, param.indexOf('=') + 1);
        Matcher present = Pattern.compile("([?&])" + Pattern.quote(name) + "[^&#]*").matcher(url);
        if (present.find()) {
            return present.replaceFirst("$1" + Matcher.quoteReplacement(param));
        }
        return url + (url.contains("?") ? "&" : "?") + param;
    }

    // The game screens' helpers (SP/DP motor, half and full sangam, red bracket).

    /** A new, empty list (the game screens' bid and date lists). */
    public static <T> ArrayList<T> newList() {
        return new ArrayList<>();
    }

    /** True for points of at least 5, the games' smallest bet; false for text that is no whole number. */
    public static boolean isValidAmount(String amount) {
        try {
            return Double.parseDouble(amount.trim()) >= 5;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** True for points of at least 10 (the single digit screen's smallest stake). */
    public static boolean isAtLeastTen(String amount) {
        try {
            return Double.parseDouble(amount.trim()) >= 10;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The number of characters in the view's text. */
    public static int textLength(TextView view) {
        return view.getText().length();
    }

    /** The digit at the index of the text. */
    public static int digitAt(String text, int index) {
        return Integer.parseInt(String.valueOf(text.charAt(index)));
    }



    /** The amount a view shows (the wallet, a total, an amount field); 0 while it shows none. */
    public static double toDouble(TextView view) {
        try {
            return Double.parseDouble(view.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The running total plus a panna's points. */
    public static int addMoney(RegularChoicePanna panna, int total) {
        return total + Integer.parseInt(panna.getMoney().trim());
    }

    /** Appends the value and the suffix to the builder and returns the whole text. */
    public static String concat(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Stores one preference value at once. */
    public static void putString(SharedPreferences.Editor editor, String key, String value) {
        editor.putString(key, value).apply();
    }

    /** Prints the label followed by the value. */
    public static void printLabeled(String label, String value, PrintStream out) {
        out.println(label + value);
    }

    /** Prints the label with the date's open session (game_type1) and tells whether that session is the value. */
    public static boolean printedTypeEquals(DatesResponse date, StringBuilder label,
                                            PrintStream out, String value) {
        out.println(label.append(date.getGameType1()));
        return date.getGameType1().equals(value);
    }

    /** Shows the running total and returns the next index (the loop step of a total). */
    public static int showTotalAndNext(int total, TextView view, int index, int step) {
        view.setText(String.valueOf(total));
        return index + step;
    }

    /** One entry of a bid: the digits played and the points on them, put in the game. */
    public static void fillGame(DataF data, String digits, int points,
                                Game game, DataF entry) {
        fillGame(data, digits, String.valueOf(points), game, entry);
    }

    /** One entry of a bid from an amount field's text: the digits played and the points on them, put in the game. */
    public static void fillGame(DataF data, String digits, String points,
                                Game game, DataF entry) {
        data.setGame(digits);
        data.setMoney(points);
        game.setDataF(entry);
    }

    /** One entry of a bid as the single digit screen fills it: its digit's label, the digit, the points text. */
    public static void fillGame(String label, DataF data, String digits, String points,
                                Game game, DataF entry) {
        fillGame(data, digits, points, game, entry);
    }

    /** The bid's entries, its user (dp_id), the app and the game's name. */
    public static void fillBid(UserBid bid,
                               ArrayList<Game> games, String userId, String app,
                               String gameName) {
        bid.setList_game(games);
        bid.setDp_id(userId);
        bid.setApp(app);
        bid.setGame_name(gameName);
    }

    /** The field's trimmed text. */
    public static String textOf(TextView field) {
        return field.getText().toString().trim();
    }

    /** True when the field's trimmed text equals the value. */
    public static boolean textEquals(TextView field, String value) {
        return textOf(field).equals(value);
    }

    /** A chip's number. */
    public static String chipText(Chip chip) {
        return chip.getText().toString().trim();
    }

    /** The bid's total, bazar, date and session (game_type). */
    public static void setBidDetails(int total, UserBid bid, String bazar, String date,
                                      String gameType) {
        bid.setTotal(String.valueOf(total));
        bid.setBazar_name(bazar);
        bid.setDate(date);
        bid.setGame_type(gameType);
    }

    /** Adds the date's day (date1) to the list and returns the next index (the loop step of a date list). */
    public static int addDate(DatesResponse date, List<String> dates, int index,
                              int step) {
        dates.add(date.getDate1());
        return index + step;
    }

    /** A bazar's time ("10:00 AM") on the 24-hour clock ("10:00"), for the cards' no-timer row. */
    public static String formatTime(String time) throws ParseException {
        Date parsed = new SimpleDateFormat("hh:mm a", Locale.US).parse(time);
        return new SimpleDateFormat("HH:mm", Locale.US).format(parsed);
    }

    /** Milliseconds from now until the time ("10:00 AM") on the day ("dd-MM-yyyy"); 0 when either cannot be read. */
    public static long getTimeDifference(String day, String time) {
        try {
            Date at = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).parse(day + " " + time);
            return at.getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            return 0;
        }
    }
}
