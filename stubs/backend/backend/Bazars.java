package backend;

import static backend.Backend.ok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server stand-in's bazar games: each bazar's playing dates and sessions (from its open and close
 * times in Seed.BAZARS), the game list of a regular bazar, the patti lists the game screens cache,
 * the wallet, and bids. A bid is recorded entry by entry through History.addBid and lowers the
 * balance by its total; a total above the balance or a session whose time has passed is refused.
 */
public class Bazars {

    /** The games a regular bazar offers (all with status 1). */
    public static final String[] GAMES = {"Single Digit", "Jodi", "Single Pana", "Double Pana", "Triple Pana",
            "Half Sangam", "Full Sangam", "Red Bracket", "SP Motor", "DP Motor", "Prime Jodi", "Jodi Count",
            "Jodi Even Odd", "Group Jodi", "Digit Based Jodi", "Half Red", "ABR 100", "ABR Cut", "Choice Pana",
            "Two Digit Panel", "Pana Family", "Pana Difference", "Even Odd Pana", "Favorite Pana",
            "Non Favorite Pana", "52 Pana Chart", "56 Pana Chart", "77 Pana 9 Cut Chart", "Line Pana Chart",
            "Touch(Chipke) Pana", "Untouch(Bikhre) Pana", "All Figure Half Red Pana"};

    /** The day's dates as the server writes them. */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    /** The server's time of day; null is the real clock (tests set it to open or close a session). */
    public volatile LocalTime clock;
    /** Bazars on holiday ("Close"). */
    public final Set<String> holidays = ConcurrentHashMap.newKeySet();

    private final Backend backend;

    Bazars(Backend backend) {
        this.backend = backend;
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
        for (String name : new String[]{"getBazarDate", "getDates", "getJodiDate", "getBazarDates"}) {
            // A request that names no bazar (the Jodi Count tile puts none) is answered as for a bazar it doesn't hold.
            e.put(name, form -> dates(form.values().stream().findFirst().orElse("")));
        }
        for (String name : new String[]{"getGamesPatti", "getPattiList"}) {
            e.put(name, form -> pattis(form.values().iterator().next()));
        }
        e.put("getWallet", form -> ok().put("data", backend.accounts.user(form.get("id")).get("balance")));
        for (String name : new String[]{"placeUserBet", "placeBid", "placeBet", "submitBid"}) {
            e.put(name, form -> bid("regular", new JSONObject(form.get("body"))));
        }
        e.put("placeKingBazarBet", form -> bid("king", new JSONObject(form.get("body"))));
        e.put("placeStarlineBet", form -> bid("starline", new JSONObject(form.get("body"))));
        e.put("placeStarLineBid", form -> bid("starline", new JSONObject(form.get("body"))));
    }

    /** A bazar's row of Seed.BAZARS (menu, name, open, close, result), or null for another kind of bazar. */
    static String[] bazar(String name) {
        for (String[] bazar : Seed.BAZARS) {
            if (bazar[1].equalsIgnoreCase(name)) {
                return bazar;
            }
        }
        return null;
    }

    private LocalTime now() {
        return clock != null ? clock : LocalTime.now();
    }

    /** Whether a session ("Open" or "Close") of the bazar can still be played today. */
    boolean playable(String name, String session) {
        String[] bazar = bazar(name);
        if (bazar == null) {
            return true;
        }
        String time = "Close".equalsIgnoreCase(session) ? bazar[3] : bazar[2];
        return now().isBefore(LocalTime.parse(time, TIME));
    }

    /** Today and tomorrow; a session whose time has passed today is "NULL". */
    private JSONObject dates(String name) throws JSONException {
        if (holidays.contains(name)) {
            return new JSONObject().put("Code", "400").put("message", name + " is closed today");
        }
        LocalDate today = LocalDate.now();
        return ok().put("data", new JSONArray()
                .put(new JSONObject().put("date", today.format(DATE))
                        .put("game_type1", playable(name, "Open") ? "Open" : "NULL")
                        .put("game_type2", playable(name, "Close") ? "Close" : "NULL"))
                .put(new JSONObject().put("date", today.plusDays(1).format(DATE))
                        .put("game_type1", "Open").put("game_type2", "Close")));
    }

    /**
     * The patti list of a game, digit (akda) by digit: the single, double or triple pattis whose
     * digit sum ends in it, or for a jodi game the ten jodis that begin with it.
     */
    private JSONObject pattis(String game) throws JSONException {
        String lowered = game.toLowerCase(Locale.ROOT);
        int repeats = lowered.contains("single") ? 1 : lowered.contains("double") ? 2 : lowered.contains("triple") ? 3 : 0;
        JSONArray data = new JSONArray();
        for (int akda = 0; akda <= 9; akda++) {
            if (repeats == 0) {
                for (int second = 0; second <= 9; second++) {
                    data.put(new JSONObject().put("akda", akda).put("patti", "" + akda + second));
                }
                continue;
            }
            for (String patti : panas(akda)) {
                if (patti.chars().distinct().count() == 4 - repeats) {
                    data.put(new JSONObject().put("akda", akda).put("patti", patti));
                }
            }
        }
        return ok().put("data", data);
    }

    /** Every pana (three digits, 0 counted as 10, in rising order) whose digit sum ends in the digit. */
    static List<String> panas(int digit) {
        ArrayList<String> panas = new ArrayList<>();
        for (int a = 1; a <= 10; a++) {
            for (int b = a; b <= 10; b++) {
                for (int c = b; c <= 10; c++) {
                    if ((a + b + c) % 10 == digit) {
                        panas.add("" + a % 10 + b % 10 + c % 10);
                    }
                }
            }
        }
        return panas;
    }

    /**
     * Records a bid: each entry (a DataF, or a Game holding one) becomes one bid of the user; the
     * balance drops by the entries' total. The session is game_type (regular) or the time slot.
     */
    private synchronized JSONObject bid(String kind, JSONObject bid) throws JSONException {
        Map<String, String> user = backend.accounts.user(bid.optString("dp_id"));
        String bazar = bid.optString("bazar_name");
        String session = bid.optString("game_type", bid.optString("time"));
        String game = bid.has("game_name") ? bid.optString("game_name") : bid.optString("game_type");
        JSONArray entries = bid.optJSONArray("list_game");
        if (entries == null || entries.length() == 0) {
            return new JSONObject().put("Code", "400").put("message", "No numbers chosen");
        }
        int total = 0;
        for (int i = 0; i < entries.length(); i++) {
            total += Integer.parseInt(entry(entries, i).getString("money").trim());
        }
        int balance = Integer.parseInt(user.get("balance"));
        if (total > balance) {
            return new JSONObject().put("Code", "400").put("message", "Insufficient balance");
        }
        if (kind.equals("regular") && LocalDate.now().format(DATE).equals(bid.optString("date"))
                && !playable(bazar, session)) {
            return new JSONObject().put("Code", "400").put("message", bazar + " " + session + " is closed");
        }
        user.put("balance", String.valueOf(balance - total));
        String time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JSONArray placed = new JSONArray();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entry(entries, i);
            Map<String, String> recorded = backend.history.addBid(user.get("id"), kind, bazar, game,
                    entry.getString("game"), entry.getString("money").trim(), "Pending", "0", time);
            recorded.put("game_type", session);
            recorded.put("date", bid.optString("date"));
            placed.put(new JSONObject().put("id", recorded.get("id")).put("game", recorded.get("game"))
                    .put("money", recorded.get("money")));
        }
        backend.history.addTransaction(user.get("id"), "Debit", String.valueOf(total), "Bid " + bazar, time);
        return ok().put("message", "Bid placed successfully").put("data", placed);
    }

    private static JSONObject entry(JSONArray entries, int i) throws JSONException {
        JSONObject entry = entries.getJSONObject(i);
        return entry.has("dataF") ? entry.getJSONObject("dataF") : entry;
    }
}
