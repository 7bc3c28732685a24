package backend;

import static backend.Backend.ok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The server stand-in's jodi lists for the regular jodi games, each built from the
 * digits the user entered: Digit Based Jodi (the ten jodis with the digit on the left or the right),
 * Jodi Count (every jodi made of two of the entered digits), Group Jodi (a jodi, its reverse and its
 * cut jodis, a digit's cut being the digit plus 5), and a game's details (its how-to-play video id).
 */
public class JodiGames {

    private final Backend backend;

    JodiGames(Backend backend) {
        this.backend = backend;
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
        e.put("getGameDetails", form -> ok().put("data", "howto-" + form.get("bid").toLowerCase(Locale.ROOT).replace(' ', '-')));
        e.put("getDigitBasedJodi", form -> list(digitBased(form.get("type"), form.get("digit"))));
        e.put("getDigitJodis", form -> list(jodiCount(form.get("digit"))));
        e.put("fetchDigitJodi", form -> list(group(form.get("digit"))));
    }

    private static JSONObject list(Set<String> jodis) throws JSONException {
        return ok().put("data", new JSONArray(jodis));
    }

    private static boolean digits(String text) {
        return text != null && text.matches("[0-9]+");
    }

    /** "left" 3 gives 30 to 39; "right" 3 gives 03 to 93. */
    static Set<String> digitBased(String side, String digit) {
        Set<String> jodis = new LinkedHashSet<>();
        if (digits(digit) && digit.length() == 1) {
            for (int other = 0; other <= 9; other++) {
                jodis.add("left".equals(side) ? digit + other : other + digit);
            }
        }
        return jodis;
    }

    /** "12" gives 11, 12, 21, 22. */
    static Set<String> jodiCount(String entered) {
        Set<String> jodis = new LinkedHashSet<>();
        if (digits(entered)) {
            for (char first : entered.toCharArray()) {
                for (char second : entered.toCharArray()) {
                    jodis.add("" + first + second);
                }
            }
        }
        return jodis;
    }

    /** "12" gives 12, 21, 17, 71, 62, 26, 67, 76. */
    static Set<String> group(String jodi) {
        Set<String> jodis = new LinkedHashSet<>();
        if (digits(jodi) && jodi.length() == 2) {
            int a = jodi.charAt(0) - '0';
            int b = jodi.charAt(1) - '0';
            for (int x : new int[]{a, (a + 5) % 10}) {
                for (int y : new int[]{b, (b + 5) % 10}) {
                    jodis.add("" + x + y);
                    jodis.add("" + y + x);
                }
            }
        }
        return jodis;
    }
}
