package core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The encoding the server's protocol expects for values the app sends it: the UTF-8 bytes of the
 * value, written as Base64 text. The server decodes it the same way.
 */
public class ValueEncoder {

    public byte[] encode(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    public static String toText(byte[] encoded) {
        return Base64.encodeToString(encoded, Base64.NO_WRAP);
    }

    /** Reverses encode and toText: the bytes of a value from its Base64 text. */
    public byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
