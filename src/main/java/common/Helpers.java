package common;

import android.widget.TextView;

import utils.AppUtils;

/**
 * Small view helpers shared by the screens.
 */
public class Helpers {

    /** The trimmed text of a view: an input field (a TextInputEditText or any EditText), a label or a chip. */
    public static String getText(TextView editText) {
        return editText.getText().toString().trim();
    }

    public static <T> java.util.ArrayList<T> newArrayList() {
        return AppUtils.newList();
    }

    /** The field's whole number; 0 when it holds none. */
    public static int readInt(android.widget.TextView view) {
        return AppUtils.toInt(view);
    }

    /** The field's number (a balance or a total); 0 when it holds none. */
    public static double doubleOf(android.widget.TextView view) {
        return AppUtils.toDouble(view);
    }

    public static int textLength(android.widget.TextView view) {
        return AppUtils.textLength(view);
    }

    public static boolean textEquals(android.widget.TextView view, String text) {
        return AppUtils.textEquals(view, text);
    }

    /** The loop step of the running total: shows the total so far and returns the next position. */
    public static int showTotalAndAdvance(int total, android.widget.TextView totalText, int position, int step) {
        return AppUtils.showTotalAndNext(total, totalText, position, step);
    }

    public static String chipText(com.google.android.material.chip.Chip chip) {
        return AppUtils.chipText(chip);
    }

    /** One entry of a bid: the number and its points, held by the game. */
    public static void fillGame(com.pritador.project.sg.pojo.DataF dataF, String number, int points,
                                com.pritador.project.sg.pojo.Game game, com.pritador.project.sg.pojo.DataF entry) {
        AppUtils.fillGame(dataF, number, points, game, entry);
    }

    /** The bid's entries, user, app and game. */
    public static void fillBid(com.pritador.project.sg.pojo.UserBid bid, java.util.ArrayList<com.pritador.project.sg.pojo.Game> games,
                               String userId, String app, String gameName) {
        AppUtils.fillBid(bid, games, userId, app, gameName);
    }

    /** The bid's total, bazar, date and session. */
    public static void fillBidTotals(int total, com.pritador.project.sg.pojo.UserBid bid, String bazar, String date, String session) {
        AppUtils.setBidDetails(total, bid, bazar, date, session);
    }

    public static void putAndApply(android.content.SharedPreferences.Editor editor, String key, String value) {
        AppUtils.putString(editor, key, value);
    }
}
