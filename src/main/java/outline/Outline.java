/*
 * Static one-line helpers that read view text as strings or numbers, fill one bid entry through
 * AppUtils and show a dialog. None of them keeps state; each works only on the arguments it is
 * given.
 */
package outline;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pritador.project.sg.pojo.DataF;
import com.pritador.project.sg.pojo.Game;

import utils.AppUtils;

/** Small view and bid helpers of the king digit page (FragmentKingGameSecondDigit). */
public class Outline {

    public static String textOf(TextView view) {
        return view.getText().toString();
    }

    public static String editTextOf(EditText view) {
        return view.getText().toString();
    }

    public static double editTextAsDouble(EditText view) {
        // Double.parseDouble throws NumberFormatException for empty or non-numeric text, such as a
        // blank points field. Callers must check the field first or catch the error.
        return Double.parseDouble(view.getText().toString());
    }

    public static int editTextLength(EditText view) {
        return view.getText().toString().length();
    }

    /**
     * Returns a boxed Double, unlike textAsDouble; both throw on text that is not a number.
     */
    public static Double textAsBoxedDouble(TextView view) {
        return Double.valueOf(view.getText().toString());
    }

    public static double textAsDouble(TextView view) {
        return Double.parseDouble(view.getText().toString());
    }

    /**
     * Exact, case-sensitive match of the whole text; "10 " does not equal "10".
     */
    public static boolean textEquals(TextView view, String text) {
        return view.getText().toString().equals(text);
    }

    /** One number of a bid: its digits and points into the entry, the entry into its Game. */
    public static void fillBet(String log, DataF entry, String digits, String points, Game game, DataF gameEntry) {
        // The label is printed to standard output before the entry is filled.
        System.out.println(log);
        // The digits, points and entry all go to AppUtils.fillGame; game and gameEntry are passed
        // along unchanged.
        AppUtils.fillGame(entry, digits, points, game, gameEntry);
    }

    public static void putString(SharedPreferences.Editor editor, String key, String value) {
        AppUtils.putString(editor, key, value);
    }

    /** Shows a dialog holding the view. */
    public static AlertDialog showDialog(AlertDialog.Builder builder, View view, boolean cancelable) {
        // The view is set and cancelability fixed before create, because a dialog built from the
        // builder does not take later builder changes. The shown dialog is returned so the caller
        // can dismiss it.
        AlertDialog dialog = builder.setView(view).setCancelable(cancelable).create();
        dialog.show();
        return dialog;
    }
}
