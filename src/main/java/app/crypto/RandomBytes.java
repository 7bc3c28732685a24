package app.crypto;

import java.security.SecureRandom;

/** Utility methods to generate cryptographically secure random bytes. */
public final class RandomBytes {
    public static final ThreadLocal<SecureRandom> perThreadRandom =
            new ThreadLocal<SecureRandom>() {
                @Override
                public SecureRandom initialValue() {
                    SecureRandom random = new SecureRandom();
                    random.nextLong();
                    return random;
                }
            };

    /** Returns an array of {@code size} cryptographically secure random bytes. */
    public static byte[] randomBytes(int size) {
        byte[] rand = new byte[size];
        perThreadRandom.get().nextBytes(rand);
        return rand;
    }
}
