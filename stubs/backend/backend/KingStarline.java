package backend;

import static backend.Backend.ok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

/**
 * The server stand-in's king bazars and starline: the king bazar list (each with its time, status
 * and last result), a starline bazar's time slots and the starline game list. King and starline
 * bids go through Bazars (placeKingBazarBet, placeStarlineBet).
 */
public class KingStarline {

    /** King bazars: id, name, time, status (1 open), last result. */
    public static final String[][] KING_BAZARS = {
            {"1", "King Morning", "11:00 AM", "1", "45"},
            {"2", "King Night", "09:00 PM", "1", "**"},
    };
    /** A starline bazar's time slots. */
    public static final String[] STARLINE_TIMES = {"10:00 AM", "11:00 AM", "12:00 PM"};
    /** The starline games (game name, optional second line); each is offered (status 1). */
    public static final String[][] STARLINE_GAMES = {
            {"Single Digit", ""}, {"Single Pana", ""}, {"Double Pana", ""}, {"Triple Pana", ""},
            {"Two Digit Panel", "(Any two digits)"}, {"Choice Pana", ""}, {"SP Motor", ""}, {"DP Motor", ""},
    };

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    private final Backend backend;

    KingStarline(Backend backend) {
        this.backend = backend;
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
        // The king bazar list asks getBazars with no field; the results screen's request (with "app") keeps its endpoint.
        Backend.Endpoint regular = e.get("getBazars");
        e.put("getBazars", form -> form.containsKey("app") && regular != null ? regular.answer(form) : kingBazars());
        e.put("getStarLineResults", form -> starlineResults(form.get("bazarName"), form.get("date")));
        e.put("getStarlineGames", form -> starlineGames(form.get("bazarName")));
        for (String name : new String[]{"getStarlineTimeList", "getStarLineTimes"}) {
            e.put(name, form -> starlineTimes(form.get("date")));
        }
    }

    /** A starline bazar's time slots for a date (dd-MM-yyyy or yyyy-MM-dd): today only the slots still to come. */
    private JSONObject starlineTimes(String date) throws JSONException {
        boolean today = LocalDate.now().format(Bazars.DATE).equals(date) || LocalDate.now().toString().equals(date);
        LocalTime now = backend.bazars.clock != null ? backend.bazars.clock : LocalTime.now();
        JSONArray data = new JSONArray();
        for (String time : STARLINE_TIMES) {
            if (!today || now.isBefore(LocalTime.parse(time, TIME))) {
                data.put(new JSONObject().put("time", time));
            }
        }
        return ok().put("data", data);
    }

    /** Each time slot with the result Results declares for the bazar on the date (status 1), or "***-*" while none is (status 0). */
    private JSONObject starlineResults(String bazar, String date) throws JSONException {
        JSONArray data = new JSONArray();
        for (int i = 0; i < STARLINE_TIMES.length; i++) {
            String result = null;
            for (Map<String, String> declared : backend.results.results) {
                if (declared.get("type").equals("Starline Bazar") && declared.get("bazar_name").equals(bazar) && declared.get("result_date").equals(date)
                        && declared.get("time").equals(STARLINE_TIMES[i])) {
                    result = declared.get("result");
                }
            }
            data.put(new JSONObject().put("id", String.valueOf(i + 1)).put("time", STARLINE_TIMES[i])
                    .put("result", result == null ? "***-*" : result).put("status", result == null ? "0" : "1"));
        }
        return ok().put("data", data);
    }

    /** A starline bazar's games, in the "gamelist" the game list reads (each offered: status 1). */
    private static JSONObject starlineGames(String bazar) throws JSONException {
        JSONArray games = new JSONArray();
        for (String[] game : STARLINE_GAMES) {
            games.put(new JSONObject().put("bazar_name", bazar).put("game_name", game[0]).put("optional", game[1]).put("status", 1));
        }
        return ok().put("gamelist", games);
    }

    private static JSONObject kingBazars() throws JSONException {
        JSONArray data = new JSONArray();
        for (String[] bazar : KING_BAZARS) {
            data.put(new JSONObject().put("id", bazar[0]).put("bazar", bazar[1]).put("time", bazar[2])
                    .put("status", bazar[3]).put("result", bazar[4]));
        }
        return ok().put("data", data);
    }
}
