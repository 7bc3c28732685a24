package helpers;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.Game;

import java.io.PrintStream;

/** View, text and bid helpers of the game screens. */
public class CommonHelpers {

    public static void printLabeled(String label, String value, PrintStream out) {
        out.println(label + value);
    }

    public static String textOf(TextView view) {
        return view.getText().toString();
    }

    public static String inputOf(EditText view) {
        return view.getText().toString();
    }

    public static double doubleOf(EditText view) {
        return Double.parseDouble(view.getText().toString());
    }

    /** A field's whole number, 0 when it is empty. */
    public static int intOf(EditText view) {
        String text = view.getText().toString().trim();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static void savePref(SharedPreferences.Editor editor, String key, String value) {
        editor.putString(key, value).apply();
    }

    /** One number of a bid: its digits and points into the entry, the entry into its Game. */
    public static void fillBet(DataF entry, String digits, String points, Game game, DataF gameEntry) {
        entry.setGame(digits);
        entry.setMoney(points);
        game.setDataF(gameEntry);
    }

    /** A field's whole-number amount. */
    public static int amountOf(EditText view) {
        return Integer.parseInt(view.getText().toString());
    }

    /** A view's number (a balance or a total). */
    public static double numberOf(TextView view) {
        return Double.parseDouble(view.getText().toString());
    }

    /** Shows the running total and steps the index on. */
    public static int showTotal(int total, TextView view, int index, int step) {
        view.setText(String.valueOf(total));
        return index + step;
    }

    /** The length of a field's text. */
    public static int inputLength(EditText view) {
        return view.getText().toString().length();
    }

    /** One number of a bid (see fillBet), the first argument logged. */
    public static void fillBet(String log, DataF entry, String digits, String points, Game game, DataF gameEntry) {
        System.out.println(log);
        fillBet(entry, digits, points, game, gameEntry);
    }
}
