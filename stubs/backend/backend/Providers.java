package backend;

import static backend.Backend.ok;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server stand-in's game providers: the providers of a game menu, a provider's games, the
 * balance shown beside them, the user's details for the SSG page and the SSG registration (which
 * answers with the SSG providers). Providers and games are the seed's (Seed.PROVIDERS, ...).
 */
public class Providers {

    private final Backend backend;

    /** SSG players by user name (the app sends the user's id): first name and currency. */
    public final Map<String, Map<String, String>> ssgPlayers = new ConcurrentHashMap<>();

    Providers(Backend backend) {
        this.backend = backend;
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
        e.put("getProviders", form -> {
            JSONArray data = new JSONArray();
            for (String[] provider : Seed.PROVIDERS) {
                if (provider[0].equals(form.get("gameId")) && provider[1].equals(form.get("gameType"))) {
                    data.put(new JSONObject().put("id", provider[2]).put("name", provider[3]));
                }
            }
            if (data.length() == 0) {
                throw new Backend.Refusal(404, "No providers for this game");
            }
            return ok().put("data", data);
        });
        e.put("getBalance", form -> ok().put("data", backend.accounts.user(form.get("id")).get("balance")));
        e.put("getGameList", form -> {
            JSONArray games = new JSONArray();
            for (String[] game : Seed.PROVIDER_GAMES) {
                if (game[0].equals(form.get("providerId"))) {
                    games.put(new JSONObject().put("id", game[1]).put("name", game[2]).put("type", game[3])
                            .put("image", "").put("parent", game[4]).put("provider", game[0]));
                }
            }
            return Backend.text(games.toString());
        });
        // The SSG page asks for the user's details by the encoded id; the name goes back encoded.
        e.put("getEncodedBalance", form -> {
            Map<String, String> user = backend.accounts.users.get(Backend.decode(form.get("id")));
            if (user == null) {
                return new JSONObject().put("Code", "204").put("message", "User not found");
            }
            return ok().put("data", new JSONObject().put("name", Backend.encode(user.get("name"))).put("mobile", user.get("mobile")));
        });
        // The SSG registration's JSON body: {"request": {type, username, currencyid, firstname, ...}}.
        e.put("register", form -> {
            JSONObject request = new JSONObject(form.get("body")).getJSONObject("request");
            if (!"registration".equals(request.optString("type"))) {
                throw new Backend.Refusal(400, "Unknown request type");
            }
            String username = request.optString("username");
            backend.accounts.user(username);
            ssgPlayers.put(username, Map.of("firstname", request.optString("firstname"), "currency", request.optString("currencyid")));
            JSONArray data = new JSONArray();
            for (String[] provider : Seed.SSG_PROVIDERS) {
                data.put(new JSONObject().put("id", provider[0]).put("name", provider[1]));
            }
            return ok().put("message", "Registered").put("data", data);
        });
    }

}
