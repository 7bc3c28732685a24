package helper;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import java.util.ArrayList;

import utils.AppUtils;

/** Small helpers of the game screens: field values, the running total, and filling a bid. */
public class AppHelper {

    public static <T> ArrayList<T> newList() {
        return AppUtils.newList();
    }

    /** The trimmed text of a field. */
    public static String getText(TextView view) {
        return AppUtils.textOf(view);
    }

    public static int getLength(TextView view) {
        return AppUtils.textLength(view);
    }

    /** The field's whole number (the points); 0 when it holds none. */
    public static int getAmount(TextView view) {
        return AppUtils.toInt(view);
    }

    /** The field's number (a balance or a total); 0 when it holds none. */
    public static Double toDouble(TextView view) {
        return AppUtils.toDouble(view);
    }

    public static boolean isTextEqual(TextView view, String text) {
        return AppUtils.textEquals(view, text);
    }

    /** The loop step of the running total: shows the total so far and returns the next position. */
    public static int showTotalAndAdvance(int total, TextView totalText, int position, int step) {
        return AppUtils.showTotalAndNext(total, totalText, position, step);
    }

    public static String getChipText(Chip chip) {
        return AppUtils.chipText(chip);
    }

    /** One entry of a bid: the number and its points, held by the game. */
    public static void fillGame(DataF dataF, String number, int points, Game game, DataF entry) {
        AppUtils.fillGame(dataF, number, points, game, entry);
    }

    /** The bid's entries, user, app and game. */
    public static void setupBid(UserBid bid, ArrayList<Game> games, String userId, String app, String gameName) {
        AppUtils.fillBid(bid, games, userId, app, gameName);
    }

    /** The bid's total, bazar, date and session. */
    public static void setBidFields(int total, UserBid bid, String bazar, String date, String session) {
        AppUtils.setBidDetails(total, bid, bazar, date, session);
    }

    public static void putString(SharedPreferences.Editor editor, String key, String value) {
        AppUtils.putString(editor, key, value);
    }
}
