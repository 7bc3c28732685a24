package backend;

import static backend.Backend.ok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * The server stand-in's history: every bid placed (its market kind, bazar, game, digits, points and
 * result) and every wallet transaction, with the endpoints of the history and report screens.
 * Jobs that place bids or move money add to these lists through addBid and addTransaction.
 */
public class History {

    /** Bids: user_id, kind (regular, king, starline, lottery, exchange, warli, casino), bazar_name, game, game_name, game_type, money, status (Pending, Win, Lose, Cancel), winning_amount, commission, time. */
    public final List<Map<String, String>> bids = new CopyOnWriteArrayList<>();
    /** Wallet transactions: user_id, type (Credit, Debit), amount, remark, time. */
    public final List<Map<String, String>> transactions = new CopyOnWriteArrayList<>();

    private final Backend backend;

    History(Backend backend) {
        this.backend = backend;
    }

    /** Records a bid; time is "yyyy-MM-dd HH:mm:ss". Returns it for further fields. */
    public Map<String, String> addBid(String userId, String kind, String bazar, String gameName, String digits,
                                      String points, String status, String winning, String time) {
        Map<String, String> bid = new ConcurrentHashMap<>();
        bid.put("id", String.valueOf(bids.size() + 1));
        bid.put("user_id", userId);
        bid.put("kind", kind);
        bid.put("bazar_name", bazar);
        bid.put("game_name", gameName);
        bid.put("game", digits);
        bid.put("game_type", "Open");
        bid.put("money", points);
        bid.put("status", status);
        bid.put("winning_amount", winning);
        bid.put("commission", "0");
        bid.put("time", time);
        bids.add(bid);
        return bid;
    }

    /** Records a wallet transaction (type Credit or Debit). */
    public Map<String, String> addTransaction(String userId, String type, String amount, String remark, String time) {
        Map<String, String> tx = new ConcurrentHashMap<>();
        tx.put("id", String.valueOf(transactions.size() + 1));
        tx.put("user_id", userId);
        tx.put("type", type);
        tx.put("amount", amount);
        tx.put("remark", remark);
        tx.put("time", time);
        transactions.add(tx);
        return tx;
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
        e.put("getBetHistory", form -> regular(form.get("id"), form.get("type")));
        e.put("getBettingHistory", form -> regular(form.get("id"), form.get("type")));
        e.put("getExchangeHistory", form -> exchange(Backend.decode(form.get("empId")), Backend.decode(form.get("type"))));
        e.put("getLotteryHistory", form -> lottery(Backend.decode(form.get("empId")), Backend.decode(form.get("type"))));
        e.put("getCasinoHistory", form -> casino(form.get("empId"), CASINO_PAGES.get(form.get("type"))));
        e.put("getWacCasinoHistory", form -> casino(form.get("empId"), form.get("type")));
        e.put("getInstantWarliHistory", form -> warli(form.get("userId"), form.get("type")));
        e.put("getGameHistory", form -> report(form.get("id"), "king", form.get("type")));
        e.put("getIdDetails", form -> report(form.get("id"), "starline", form.get("type")));
    }

    /** The bids of one user and kind whose status fits the page: Win, Lose (or Cancel) and My Bid (the open ones). */
    List<Map<String, String>> select(String userId, String kind, String page) {
        String lowered = page == null ? "" : page.toLowerCase();
        Predicate<String> fits = lowered.startsWith("w") ? s -> s.equals("Win")
                : lowered.startsWith("l") || lowered.startsWith("c") ? s -> s.equals("Lose") || s.equals("Cancel")
                : lowered.startsWith("m") || lowered.startsWith("p") || lowered.startsWith("b") ? s -> s.equals("Pending")
                : s -> true;
        return bids.stream().filter(b -> b.get("user_id").equals(userId) && b.get("kind").equals(kind)
                && fits.test(b.get("status"))).toList();
    }

    /** Regular bazar rows, in the fields TransactionsFragment and its pages read. */
    private JSONObject regular(String userId, String page) throws JSONException {
        JSONArray data = new JSONArray();
        for (Map<String, String> b : select(userId, "regular", page)) {
            data.put(new JSONObject().put("bazar_name", b.get("bazar_name")).put("date", b.get("time").substring(0, 10))
                    .put("game", b.get("game")).put("game_name", b.get("game_name")).put("game_type", b.get("game_type"))
                    .put("money", b.get("money")).put("status", b.get("status")).put("time", b.get("time"))
                    .put("walletTransfer", b.get("status").equals("Win") ? "Transferred" : "-")
                    .put("winningAmount", b.get("winning_amount")).put("commission", b.get("commission"))
                    .put("dtime", b.get("time").substring(11)));
        }
        return ok().put("data", data);
    }

    /** Exchange rows (page win, los or bet), in the fields the exchange pages read. */
    private JSONObject exchange(String userId, String page) throws JSONException {
        JSONArray data = new JSONArray();
        for (Map<String, String> b : select(userId, "exchange", page)) {
            data.put(new JSONObject().put("bet_date", b.get("time").substring(0, 10)).put("created", b.get("time").substring(11))
                    .put("betType", "Back").put("marketId", b.get("id")).put("marketName", b.get("bazar_name"))
                    .put("amount", b.get("status").equals("Win") ? b.get("winning_amount") : b.get("money"))
                    .put("rate", "1.9").put("run", b.get("game")).put("runnerName", b.get("game_name")).put("stake", b.get("money"))
                    .put("transactionId", "EX" + b.get("id")).put("transactionType", b.get("status")));
        }
        return ok().put("data", data);
    }

    /** Lottery rows (page win, los or bet), in the fields the lottery pages read. */
    private JSONObject lottery(String userId, String page) throws JSONException {
        JSONArray data = new JSONArray();
        for (Map<String, String> b : select(userId, "lottery", page)) {
            data.put(new JSONObject().put("date", b.get("time").substring(0, 10)).put("created", b.get("time").substring(11))
                    .put("amount", b.get("status").equals("Win") ? b.get("winning_amount") : b.get("money"))
                    .put("reason", b.get("bazar_name") + " " + b.get("game")).put("transactionId", "LT" + b.get("id")));
        }
        return ok().put("data", data);
    }

    /** The game history's SSG page codes: 302 won, 301 cancelled, 300 open bids. */
    private static final Map<String, String> CASINO_PAGES = Map.of("302", "Won", "301", "Cancel", "300", "Mybid");

    /** Game (casino) rows, in the fields the game history pages read. */
    private JSONObject casino(String userId, String page) throws JSONException {
        JSONArray data = new JSONArray();
        for (Map<String, String> b : select(userId, "casino", page)) {
            data.put(new JSONObject().put("gametypeid", b.get("bazar_name")).put("created", b.get("time").substring(0, 10))
                    .put("status", b.get("status")).put("transactiontime", b.get("time").substring(11))
                    .put("gamekey", b.get("game_name"))
                    .put("amount", b.get("status").equals("Win") ? b.get("winning_amount") : b.get("money")));
        }
        return ok().put("data", data);
    }

    /** Instant warli rows (page W won, L lost, P open), in the fields the instant warli pages read. */
    private JSONObject warli(String userId, String page) throws JSONException {
        String status = "W".equals(page) ? "Win" : "L".equals(page) ? "Lose" : "Pending";
        JSONArray data = new JSONArray();
        for (Map<String, String> b : select(userId, "warli", status)) {
            data.put(new JSONObject().put("bazar_name", b.get("bazar_name")).put("transaction_id", "IW" + b.get("id"))
                    .put("round_id", Integer.parseInt(b.get("id"))).put("date", b.get("time").substring(0, 10))
                    .put("game", Integer.parseInt(b.get("game"))).put("point", Integer.parseInt(b.get("money")))
                    .put("status", b.get("status")).put("winningPoint", Integer.parseInt(b.get("winning_amount")))
                    .put("commission", b.get("commission")).put("walletTransfer", b.get("status").equals("Win") ? 1 : 0)
                    .put("time", b.get("time").substring(11)));
        }
        return ok().put("data", data);
    }

    /** King or starline report rows (page win, lose or pending), in the fields the report pages read. */
    private JSONObject report(String userId, String kind, String page) throws JSONException {
        JSONArray data = new JSONArray();
        for (Map<String, String> b : select(userId, kind, page)) {
            data.put(new JSONObject().put("id", b.get("id")).put("bazar", b.get("bazar_name")).put("game", b.get("game"))
                    .put("game_name", b.get("game_name")).put("game_type", b.get("game_name"))
                    .put("time", b.get("time").substring(11)).put("result_date", b.get("time").substring(0, 10))
                    .put("money", b.get("money")).put("status", b.get("status"))
                    .put("winning_amount", b.get("winning_amount")).put("commission", b.get("commission")));
        }
        return ok().put("data", data);
    }
}
