package helpers;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.Game;
import com.pritador.project.sg.pojo.UserBid;

import java.io.PrintStream;
import java.util.ArrayList;

/** Small helpers of the game screens: field values, the running total, and filling a bid. */
public class CommonHelpers {

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }

    /** The trimmed text of a field. */
    public static String textOf(TextView view) {
        return view.getText().toString().trim();
    }

    public static int lengthOf(TextView view) {
        return view.getText().length();
    }

    /** The field's whole number (the points); 0 when it is empty. */
    public static int intOf(TextView view) {
        String text = textOf(view);
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    /** The field's number (a balance or a total); 0 when it holds none. */
    public static double doubleOf(TextView view) {
        String text = textOf(view);
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    public static boolean textEquals(TextView view, String text) {
        return view.getText().toString().equals(text);
    }

    /** The loop step of the running total: shows the total so far and returns the next position. */
    public static int showTotalAndNext(int total, TextView totalText, int position, int step) {
        totalText.setText(String.valueOf(total));
        return position + step;
    }

    public static String chipText(Chip chip) {
        return chip.getText().toString();
    }

    /** One entry of a bid: the number and its points, held by the game. */
    public static void fillGame(DataF dataF, String number, int points, Game game, DataF entry) {
        dataF.setGame(number);
        dataF.setMoney(String.valueOf(points));
        game.setDataF(entry);
    }

    /** The bid's entries, user, app and game. */
    public static void fillBid(UserBid bid, ArrayList<Game> games, String userId, String app, String gameName) {
        bid.setList_game(games);
        bid.setDp_id(userId);
        bid.setApp(app);
        bid.setGame_name(gameName);
    }

    /** The bid's total, bazar, date and session. */
    public static void fillBidDetails(int total, UserBid bid, String bazar, String date, String session) {
        bid.setTotal(String.valueOf(total));
        bid.setBazar_name(bazar);
        bid.setDate(date);
        bid.setGame_type(session);
    }

    public static void putAndApply(SharedPreferences.Editor editor, String key, String value) {
        editor.putString(key, value).apply();
    }

    public static void printLabeled(String label, String value, PrintStream out) {
        out.println(label + value);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** One number of a bid from a points text: its digits and points into the entry, the entry into its Game. */
    public static void fillBet(DataF entry, String digits, String points, Game game, DataF gameEntry) {
        entry.setGame(digits);
        entry.setMoney(points);
        game.setDataF(gameEntry);
    }

    /** One number of a bid (see fillBet), the first argument logged. */
    public static void fillBet(String log, DataF entry, String digits, String points, Game game, DataF gameEntry) {
        System.out.println(log);
        fillBet(entry, digits, points, game, gameEntry);
    }
}
