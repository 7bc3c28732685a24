package util;

import java.util.Locale;

/**
 * The game lists' name test: whether a label holds a key, in any letter case (the lists' keys
 * are written both as "MACAW" and as "swintt").
 */
public class StringMatcher {

    public static boolean matches(String text, String key) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT));
    }
}
