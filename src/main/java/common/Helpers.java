package common;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import java.util.ArrayList;

import utils.AppUtils;

/**
 * Small view helpers shared by the screens.
 */
public class Helpers {

    /** The trimmed text of a view: an input field (a TextInputEditText or any EditText), a label or a chip. */
    public static String getText(TextView editText) {
        return editText.getText().toString().trim();
    }

    public static <T> ArrayList<T> newArrayList() {
        return AppUtils.newList();
    }

    /** The field's whole number; 0 when it holds none. */
    public static int readInt(TextView view) {
        return AppUtils.toInt(view);
    }

    /** The field's number (a balance or a total); 0 when it holds none. */
    public static double doubleOf(TextView view) {
        return AppUtils.toDouble(view);
    }

    public static int textLength(TextView view) {
        return AppUtils.textLength(view);
    }

    public static boolean textEquals(TextView view, String text) {
        return AppUtils.textEquals(view, text);
    }

    /** The loop step of the running total: shows the total so far and returns the next position. */
    public static int showTotalAndAdvance(int total, TextView totalText, int position, int step) {
        return AppUtils.showTotalAndNext(total, totalText, position, step);
    }

    public static String chipText(Chip chip) {
        return AppUtils.chipText(chip);
    }

    /** One entry of a bid: the number and its points, held by the game. */
    public static void fillGame(DataF dataF, String number, int points,
                                Game game, DataF entry) {
        AppUtils.fillGame(dataF, number, points, game, entry);
    }

    /** The bid's entries, user, app and game. */
    public static void fillBid(UserBid bid, ArrayList<Game> games,
                               String userId, String app, String gameName) {
        AppUtils.fillBid(bid, games, userId, app, gameName);
    }

    /** The bid's total, bazar, date and session. */
    public static void fillBidTotals(int total, UserBid bid, String bazar, String date, String session) {
        AppUtils.setBidDetails(total, bid, bazar, date, session);
    }

    public static void putAndApply(SharedPreferences.Editor editor, String key, String value) {
        AppUtils.putString(editor, key, value);
    }
}
