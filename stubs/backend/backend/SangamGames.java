package backend;

import static backend.Backend.ok;

import org.json.JSONArray;

import java.util.Map;

/**
 * The server stand-in's sangam lookups: the panas that begin with the digits the user has
 * typed so far, each pana three digits (0 counted as 10) in rising order, as Bazars.panas lists them.
 */
public class SangamGames {

    private final Backend backend;

    SangamGames(Backend backend) {
        this.backend = backend;
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
        e.put("getFullSangam", form -> {
            String digits = form.getOrDefault("digits", "").trim();
            JSONArray data = new JSONArray();
            for (int digit = 0; digit <= 9; digit++) {
                for (String pana : Bazars.panas(digit)) {
                    if (pana.startsWith(digits)) {
                        data.put(pana);
                    }
                }
            }
            return ok().put("data", data);
        });
    }
}
