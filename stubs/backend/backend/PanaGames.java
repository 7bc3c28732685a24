package backend;

import static backend.Backend.ok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The server stand-in's pana games: the panas a game screen asks for, computed from the request and
 * sorted into single (SP), double (DP) and triple (TP) panas. A pana is three digits in rising order
 * with 0 counted as 10 (Bazars.panas): Choice Pana (digits at the left, middle and right places),
 * Two Digit Panel (the panas holding both digits), Pana Family (the panas reached by swapping
 * digits for their cuts, d and d+5), Pana Difference (the panas whose highest and lowest digits
 * differ by the digit) and the even/odd patterns (E or O for each place).
 */
public class PanaGames {

    private final Backend backend;

    PanaGames(Backend backend) {
        this.backend = backend;
    }

    void register() {
        Map<String, Backend.Endpoint> e = backend.endpoints;
        e.put("getChoicePannaPatti", form -> choice(form.get("game"), form.get("leftDigit"), form.get("middleDigit"),
                form.get("rightDigit")));
        e.put("getTwoDigitPanel", form -> twoDigitPanel(form.get("digits")));
        e.put("getPannaFamily", form -> family(form.get("digits")));
        e.put("getPannaDifference", form -> difference(form.get("digits")));
        e.put("getOddEven", form -> evenOdd(form.get("type")));
    }

    /** Every pana of the game, in the order Bazars lists them. */
    static List<String> allPanas() {
        List<String> all = new ArrayList<>();
        for (int digit = 0; digit <= 9; digit++) {
            all.addAll(Bazars.panas(digit));
        }
        all.sort(null);
        return all;
    }

    /** The digit's value in a pana's order (0 counts as 10). */
    private static int value(char digit) {
        return digit == '0' ? 10 : digit - '0';
    }

    /** The panas that pass the test, as {"data": {"SP": [...], "DP": [...], "TP": [...]}}, keeping only the kinds named. */
    static JSONObject sorted(Predicate<String> test, String kinds) throws JSONException {
        JSONObject data = new JSONObject();
        String[] names = {"SP", "DP", "TP"};
        for (String name : names) {
            data.put(name, new JSONArray());
        }
        for (String pana : allPanas()) {
            String kind = names[3 - (int) pana.chars().distinct().count()];
            if (test.test(pana) && (kinds == null || kinds.contains(kind))) {
                data.getJSONArray(kind).put(pana);
            }
        }
        return ok().put("data", data);
    }

    private static boolean matches(String digit, char at) {
        return digit == null || digit.trim().isEmpty() || digit.trim().charAt(0) == at;
    }

    private static JSONObject choice(String kinds, String left, String middle, String right) throws JSONException {
        return sorted(p -> matches(left, p.charAt(0)) && matches(middle, p.charAt(1)) && matches(right, p.charAt(2)),
                kinds);
    }

    private static JSONObject twoDigitPanel(String digits) throws JSONException {
        String entered = digits.trim();
        return sorted(p -> {
            String rest = p.replaceFirst(entered.substring(0, 1), "");
            return rest.length() == 2 && rest.contains(entered.substring(1, 2));
        }, null);
    }

    /** A pana's family: each digit stays or becomes its cut (d+5), the result put in pana order. */
    static List<String> familyOf(String pana) {
        List<String> family = new ArrayList<>();
        for (int mask = 0; mask < 8; mask++) {
            List<Character> digits = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                int d = pana.charAt(i) - '0';
                digits.add((char) ('0' + ((mask >> i & 1) == 1 ? (d + 5) % 10 : d)));
            }
            digits.sort((a, b) -> value(a) - value(b));
            String ordered = "" + digits.get(0) + digits.get(1) + digits.get(2);
            if (!family.contains(ordered)) {
                family.add(ordered);
            }
        }
        return family;
    }

    private static JSONObject family(String digits) throws JSONException {
        List<String> family = familyOf(digits.trim());
        return sorted(family::contains, null);
    }

    private static JSONObject difference(String digits) throws JSONException {
        String entered = digits.trim();
        return sorted(p -> entered.indexOf((char) ('0' + (value(p.charAt(2)) - value(p.charAt(0))) % 10)) >= 0, null);
    }

    private static JSONObject evenOdd(String pattern) throws JSONException {
        return sorted(p -> {
            for (int i = 0; i < 3; i++) {
                if ((pattern.charAt(i) == 'E') != ((p.charAt(i) - '0') % 2 == 0)) {
                    return false;
                }
            }
            return true;
        }, null);
    }
}
