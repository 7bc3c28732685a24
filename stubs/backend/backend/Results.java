package backend;

import static backend.Backend.ok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The server stand-in's results and the screens around them: the Results screen's bazar lists
 * (regular, king, star line; the star line list, with each bazar's id, is the starline bazar list's
 * too) and each bazar's declared results, the panel and jodi chart pages drawn from the regular
 * results and the chart site's plain live chat page, the highest winners (from the bids History
 * holds), the tutorial videos (the deposit ways' how-to videos Payments serves) and My Profile's
 * details and e-mail.
 */
public class Results {

    /** The king bazars the Results screen lists: name, open, close. */
    static final String[][] KING_BAZARS = Arrays.stream(KingStarline.KING_BAZARS)
            .map(bazar -> new String[]{bazar[1], bazar[2], bazar[2]}).toArray(String[][]::new);
    /** The star line bazars the Results screen lists: name, open, close. */
    static final String[][] STARLINE_BAZARS = {{"Star Kalyan", "09:00 AM", "09:00 PM"}, {"Star Mumbai", "09:00 AM", "09:00 PM"}};

    /** Declared results: type (Regular, King Bazar, Starline Bazar), bazar_name, result_date, result, time. */
    public final List<Map<String, String>> results = new CopyOnWriteArrayList<>();

    private final Backend backend;

    Results(Backend backend) {
        this.backend = backend;
        String today = LocalDate.now().toString(), yesterday = LocalDate.now().minusDays(1).toString();
        for (String[] bazar : Seed.BAZARS) {
            if (!bazar[4].startsWith("*")) {
                declare("Regular", bazar[1], today, bazar[4], bazar[3]);
            }
        }
        declare("Regular", "Kalyan", yesterday, "478-91-236", "12:00 PM");
        declare("King Bazar", "King Morning", today, "27", "11:00 AM");
        declare("King Bazar", "King Morning", yesterday, "64", "11:00 AM");
        // Each starline bazar's slots (KingStarline.STARLINE_TIMES): Star Kalyan's first, Star Mumbai's second.
        declare("Starline Bazar", "Star Kalyan", today, "128-1", "10:00 AM");
        declare("Starline Bazar", "Star Mumbai", today, "450-9", "11:00 AM");
    }

    /** Declares a result; a regular bazar's result reads "open-jodi-close" (for example 123-68-350). */
    public Map<String, String> declare(String type, String bazar, String date, String result, String time) {
        Map<String, String> row = new ConcurrentHashMap<>(Map.of("type", type, "bazar_name", bazar, "result_date", date,
                "result", result, "time", time));
        results.add(row);
        return row;
    }

    /** The results of one bazar, newest first. */
    private List<Map<String, String>> of(String type, String bazar) {
        return results.stream().filter(r -> r.get("type").equals(type) && r.get("bazar_name").equals(bazar))
                .sorted(Comparator.comparing((Map<String, String> r) -> r.get("result_date") + r.get("time")).reversed()).toList();
    }

    /** A bazar list: name, times, the latest result (stars when none is declared) and status. */
    private JSONObject bazars(String type, String[]... bazars) throws JSONException {
        JSONArray data = new JSONArray();
        for (String[] bazar : bazars) {
            List<Map<String, String>> declared = of(type, bazar[0]);
            data.put(new JSONObject().put("bazar_name", bazar[0]).put("open_time", bazar[1]).put("close_time", bazar[2])
                    .put("result", declared.isEmpty() ? "***-**-***" : declared.get(0).get("result")).put("status", "1"));
        }
        return ok().put("data", data);
    }

    /** The rows of one bazar's results as the Results screen reads them for its type. */
    private JSONObject resultRows(String bazar, String type) throws JSONException {
        JSONArray data = new JSONArray();
        for (Map<String, String> declared : of(type, bazar)) {
            JSONObject row = new JSONObject().put("bazar_name", bazar).put("result_date", declared.get("result_date"));
            if (type.equals("Regular")) {
                String[] parts = declared.get("result").split("-");
                row.put("open_result", parts[0]).put("jodi_result", parts[1]).put("close_result", parts[2]);
            } else {
                row.put("result", declared.get("result")).put("time", declared.get("time"));
            }
            data.put(row);
        }
        return ok().put("data", data);
    }

    /** A chart page: per regular bazar, one line a day with the part of the result the chart shows. */
    private JSONObject chart(String title, boolean panel) {
        StringBuilder page = new StringBuilder("<html><body><h1>").append(title).append("</h1>");
        for (String[] bazar : Seed.BAZARS) {
            page.append("<h2>").append(bazar[1]).append("</h2>");
            for (Map<String, String> declared : of("Regular", bazar[1])) {
                page.append("<p>").append(declared.get("result_date")).append(' ')
                        .append(panel ? declared.get("result") : declared.get("result").split("-")[1]).append("</p>");
            }
        }
        return Backend.text(page.append("</body></html>").toString());
    }

    /**
     * Puts an endpoint that answers the requests carrying the given field; requests without it go to
     * the endpoint that was there before (another screen's request of the same name).
     */
    private void putFor(String name, String field, Backend.Endpoint endpoint) {
        Backend.Endpoint before = backend.endpoints.get(name);
        backend.endpoints.put(name, form -> form.containsKey(field) || before == null ? endpoint.answer(form) : before.answer(form));
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
        putFor("getBazars", "app", form -> {
            String[][] regular = new String[Seed.BAZARS.length][];
            for (int i = 0; i < regular.length; i++) {
                regular[i] = new String[]{Seed.BAZARS[i][1], Seed.BAZARS[i][2], Seed.BAZARS[i][3]};
            }
            return bazars("Regular", regular);
        });
        e.put("getKingBazars", form -> bazars("King Bazar", KING_BAZARS));
        e.put("getStarlineBazars", form -> {
            // The starline bazar list (sg.ActivityStarLineBazarList) reads each bazar's id and name from the same rows.
            JSONObject reply = bazars("Starline Bazar", STARLINE_BAZARS);
            for (int i = 0; i < STARLINE_BAZARS.length; i++) {
                reply.getJSONArray("data").getJSONObject(i).put("id", String.valueOf(i + 1)).put("bazar", STARLINE_BAZARS[i][0]);
            }
            return reply;
        });
        putFor("getResults", "bazarType", form -> resultRows(form.get("bazarName"), form.get("bazarType")));
        e.put("web/site/chartp", form -> chart("Panel Chart", true));
        e.put("web/site/chartj", form -> chart("Jodi Chart", false));
        e.put("web/site/livechat", form -> Backend.text("<html><body><h1>Live chat</h1></body></html>"));
        backend.encodedReplies.add("getHighestWinners");
        e.put("getHighestWinners", form -> {
            Map<String, Integer> won = new LinkedHashMap<>();
            for (Map<String, String> bid : backend.history.bids) {
                if (bid.get("status").equals("Win")) {
                    won.merge(bid.get("user_id"), Integer.parseInt(bid.get("winning_amount")), Integer::sum);
                }
            }
            JSONArray data = new JSONArray();
            for (Map.Entry<String, Integer> winner : won.entrySet().stream()
                    .sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).toList()) {
                data.put(new JSONObject().put("name", backend.accounts.user(winner.getKey()).get("name")).put("amount", String.valueOf(winner.getValue())));
            }
            return ok().put("data", data);
        });
        e.put("getTutorials", form -> {
            JSONArray data = new JSONArray();
            for (JSONObject gateway : backend.payments.gateways) {
                if (gateway.getString("status").equals("1")) {
                    String name = gateway.getString("gatewayname");
                    String video = e.get("getVideoLink").answer(Map.of("type", name)).getString("link");
                    data.put(new JSONObject().put("title", "How to deposit with " + name)
                            .put("link", "http://www.youtube.com/watch?v=" + video));
                }
            }
            return ok().put("data", data);
        });
        e.put("getProfile", form -> {
            Map<String, String> user = backend.accounts.user(form.get("id"));
            return ok().put("data", new JSONObject().put("name", user.get("name")).put("mobile", user.get("mobile"))
                    .put("email", user.get("email")));
        });
        e.put("updateEmail", form -> {
            backend.accounts.user(form.get("id")).put("email", form.get("email"));
            return ok().put("message", "Email updated");
        });
    }
}
