/*
 * Supplies XChaCha20 instances, which take 24-byte nonces, from newCipher, passing key and initial
 * counter through unchanged.
 */
package app.crypto;

import java.security.InvalidKeyException;

/**
 * Factory that returns instances of {@link XChaCha20}.
 */
public final class XChaCha20Factory extends ChaCha20Factory {

    public XChaCha20Factory(byte[] key) throws InvalidKeyException {
        super(key);
    }

    @Override
    public ChaCha20 newCipher(byte[] key, int initialCounter) throws InvalidKeyException {
        return new XChaCha20(key, initialCounter);
    }
}
