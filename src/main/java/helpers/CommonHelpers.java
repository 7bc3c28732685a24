package helpers;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import java.io.PrintStream;
import java.util.ArrayList;

import utils.AppUtils;

/** Small helpers of the game screens: field values, the running total, and filling a bid. */
public class CommonHelpers {

    public static <T> ArrayList<T> newArrayList() {
        return AppUtils.newList();
    }

    /** The trimmed text of a field. */
    public static String textOf(TextView view) {
        return AppUtils.textOf(view);
    }

    public static int lengthOf(TextView view) {
        return AppUtils.textLength(view);
    }

    /** The field's whole number (the points); 0 when it is empty. */
    public static int intOf(TextView view) {
        return AppUtils.toInt(view);
    }

    /** The field's number (a balance or a total); 0 when it holds none. */
    public static double doubleOf(TextView view) {
        return AppUtils.toDouble(view);
    }

    public static boolean textEquals(TextView view, String text) {
        return AppUtils.textEquals(view, text);
    }

    /** The loop step of the running total: shows the total so far and returns the next position. */
    public static int showTotalAndNext(int total, TextView totalText, int position, int step) {
        return AppUtils.showTotalAndNext(total, totalText, position, step);
    }

    public static String chipText(Chip chip) {
        return AppUtils.chipText(chip);
    }

    /** One entry of a bid: the number and its points, held by the game. */
    public static void fillGame(DataF dataF, String number, int points, Game game, DataF entry) {
        AppUtils.fillGame(dataF, number, points, game, entry);
    }

    /** The bid's entries, user, app and game. */
    public static void fillBid(UserBid bid, ArrayList<Game> games, String userId, String app, String gameName) {
        AppUtils.fillBid(bid, games, userId, app, gameName);
    }

    /** The bid's total, bazar, date and session. */
    public static void fillBidDetails(int total, UserBid bid, String bazar, String date, String session) {
        AppUtils.setBidDetails(total, bid, bazar, date, session);
    }

    public static void putAndApply(SharedPreferences.Editor editor, String key, String value) {
        AppUtils.putString(editor, key, value);
    }

    public static void printLabeled(String label, String value, PrintStream out) {
        AppUtils.printLabeled(label, value, out);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** One number of a bid from a points text: its digits and points into the entry, the entry into its Game. */
    public static void fillBet(DataF entry, String digits, String points, Game game, DataF gameEntry) {
        AppUtils.fillGame(entry, digits, points, game, gameEntry);
    }

    /** One number of a bid (see fillBet), the first argument logged. */
    public static void fillBet(String log, DataF entry, String digits, String points, Game game, DataF gameEntry) {
        System.out.println(log);
        fillBet(entry, digits, points, game, gameEntry);
    }
}
