package backend;

import static backend.Backend.ok;

import org.json.JSONObject;

import java.util.Map;

/**
 * The server stand-in's game screens opened from the home tab's banners: the sports book and
 * lottery game URLs and the game URL of a provider's game (the provider pages' endpoints are in
 * Providers.java). Every game URL is the stand-in's own plain page (files/game.html).
 */
public class Games {

    private final Backend backend;

    Games(Backend backend) {
        this.backend = backend;
    }

    /** The URL of the stand-in's game page for a game name. */
    public String gameUrl(String game) {
        return backend.url() + "files/game.html?game=" + game;
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
        // The sports book reads the whole body as the URL in the protocol encoding, not as JSON.
        e.put("getSportsBookUrl", form -> Backend.text(Backend.encode(gameUrl("sportsbook"))));
        e.put("getLottery", form -> ok().put("url", gameUrl("lottery")));
        e.put("getGameUrl", form -> ok().put("url", Backend.encode(gameUrl(Backend.decode(form.get("gameType"))))));
    }
}
