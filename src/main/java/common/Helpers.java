package common;

import android.widget.TextView;

/**
 * Small view helpers shared by the screens.
 */
public class Helpers {

    /** The trimmed text of a view: an input field (a TextInputEditText or any EditText), a label or a chip. */
    public static String getText(TextView editText) {
        return editText.getText().toString().trim();
    }

    public static <T> java.util.ArrayList<T> newArrayList() {
        return new java.util.ArrayList<>();
    }

    /** The field's whole number; 0 when it holds none. */
    public static int readInt(android.widget.TextView view) {
        String text = view.getText().toString().trim();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    /** The field's number (a balance or a total); 0 when it holds none. */
    public static double doubleOf(android.widget.TextView view) {
        String text = view.getText().toString().trim();
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    public static int textLength(android.widget.TextView view) {
        return view.getText().length();
    }

    public static boolean textEquals(android.widget.TextView view, String text) {
        return view.getText().toString().equals(text);
    }

    /** The loop step of the running total: shows the total so far and returns the next position. */
    public static int showTotalAndAdvance(int total, android.widget.TextView totalText, int position, int step) {
        totalText.setText(String.valueOf(total));
        return position + step;
    }

    public static String chipText(com.google.android.material.chip.Chip chip) {
        return chip.getText().toString();
    }

    /** One entry of a bid: the number and its points, held by the game. */
    public static void fillGame(com.pritador.project.sg.pojo.DataF dataF, String number, int points,
                                com.pritador.project.sg.pojo.Game game, com.pritador.project.sg.pojo.DataF entry) {
        dataF.setGame(number);
        dataF.setMoney(String.valueOf(points));
        game.setDataF(entry);
    }

    /** The bid's entries, user, app and game. */
    public static void fillBid(com.pritador.project.sg.pojo.UserBid bid, java.util.ArrayList<com.pritador.project.sg.pojo.Game> games,
                               String userId, String app, String gameName) {
        bid.setList_game(games);
        bid.setDp_id(userId);
        bid.setApp(app);
        bid.setGame_name(gameName);
    }

    /** The bid's total, bazar, date and session. */
    public static void fillBidTotals(int total, com.pritador.project.sg.pojo.UserBid bid, String bazar, String date, String session) {
        bid.setTotal(String.valueOf(total));
        bid.setBazar_name(bazar);
        bid.setDate(date);
        bid.setGame_type(session);
    }

    public static void putAndApply(android.content.SharedPreferences.Editor editor, String key, String value) {
        editor.putString(key, value).apply();
    }
}
