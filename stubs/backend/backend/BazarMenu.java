package backend;

import static backend.Backend.ok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server stand-in's bazar pages: a bazar's row as the Home tab's menus and the regular bazar list
 * show it (holiday or not, betting on or off), the regular bazar list, a bazar's details (its days) and
 * its game list (Bazars.GAMES; a stopped game comes with status 0). Holidays are Bazars.holidays.
 */
public class BazarMenu {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    /** Home tab menus whose bazars come with betting on (as the menu's "marketList"). */
    public final Set<String> bettingMenus = ConcurrentHashMap.newKeySet();
    /** Games every bazar lists with status 0. */
    public final Set<String> stoppedGames = ConcurrentHashMap.newKeySet();
    /** The days each bazar plays, by bazar name. */
    public final Map<String, String> days = new ConcurrentHashMap<>();

    private final Backend backend;

    BazarMenu(Backend backend) {
        this.backend = backend;
        for (String[] bazar : Seed.BAZARS) {
            days.put(bazar[1], "Monday to Sunday");
        }
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
        e.put("getBazarList", form -> {
            JSONArray data = new JSONArray();
            for (String[] bazar : Seed.BAZARS) {
                data.put(row(bazar, false));
            }
            return ok().put("data", data);
        });
        e.put("getBazarDetails", form -> {
            String name = form.get("bazarName");
            if (backend.bazars.holidays.contains(name)) {
                return new JSONObject().put("Code", "400").put("message", name + " is closed today");
            }
            if (Bazars.bazar(name) == null) {
                return new JSONObject().put("Code", "404").put("message", "No bazar named " + name);
            }
            return ok().put("data", new JSONObject().put("bazar", days.get(Bazars.bazar(name)[1])));
        });
        e.put("getBazarGames", form -> {
            String name = form.get("bazarName");
            JSONArray games = new JSONArray();
            if (Bazars.bazar(name) != null) {
                for (String game : Bazars.GAMES) {
                    games.put(new JSONObject().put("bazar_name", name).put("game_name", game)
                            .put("optional", "").put("status", stoppedGames.contains(game) ? 0 : 1));
                }
            }
            return ok().put("gamelist", games);
        });
    }

    /** A Home tab menu with its bazars: as its "marketList" when betting is on for it, else as "bazars". */
    JSONObject menu(String menu) throws JSONException {
        boolean betting = bettingMenus.contains(menu);
        JSONArray bazars = new JSONArray();
        for (String[] bazar : Seed.BAZARS) {
            if (bazar[0].equals(menu)) {
                bazars.put(row(bazar, betting));
            }
        }
        return new JSONObject().put("menu", menu).put(betting ? "marketList" : "bazars", bazars);
    }

    /**
     * A bazar's row (Seed.BAZARS: menu, name, open, close, result). With betting on it carries the bazar's
     * id, the days its next open and close fall on, the live and holiday marks; otherwise whether it is on
     * holiday and whether its bids still run today.
     */
    private JSONObject row(String[] bazar, boolean betting) throws JSONException {
        boolean holiday = backend.bazars.holidays.contains(bazar[1]);
        JSONObject row = new JSONObject().put("bazar_name", bazar[1]).put("open_time", bazar[2])
                .put("close_time", bazar[3]).put("result", bazar[4]);
        if (!betting) {
            return row.put("holiday_status", holiday ? "Close" : "Open")
                    .put("status", backend.bazars.playable(bazar[1], "Close") ? "Betting is Running" : "Betting is Closed");
        }
        return row.put("bazar_id", Arrays.asList(Seed.BAZARS).indexOf(bazar) + 1)
                .put("oD", new JSONArray().put(nextDay(bazar[2]))).put("cD", new JSONArray().put(nextDay(bazar[3])))
                .put("image1", backend.url() + "files/screen.png").put("image2", backend.url() + "files/screen.png")
                .put("text1", "Live").put("text2", "Holiday")
                .put("icon_status1", 1).put("icon_status2", holiday ? 1 : 0).put("time_status", 1);
    }

    /** The day ("dd-MM-yyyy") the time next comes: today while it is still ahead, else tomorrow. */
    private static String nextDay(String time) {
        LocalDateTime now = LocalDateTime.now();
        LocalDate day = now.toLocalTime().isBefore(LocalTime.parse(time, TIME)) ? now.toLocalDate() : now.toLocalDate().plusDays(1);
        return day.format(Bazars.DATE);
    }
}
