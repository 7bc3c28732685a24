package app.crypto;

import java.security.InvalidKeyException;
import java.util.Arrays;

/**
 * ChaCha20 extension that allows a 192-bit IV (nonce) at the cost of an additional
 * transformation of the key and nonce.
 */
public class XChaCha20 extends ChaCha20 {

    public XChaCha20(byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }

    @Override
    public int getNonceSize() {
        return 24;
    }

    @Override
    public int[] setupState(int[] nonce, int counter) {
        if (nonce.length != 6) {
            throw new IllegalArgumentException(
                    String.format(
                            "XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", nonce.length * 32));
        }

        // Setup a ChaCha20 state.
        int[] state = new int[16];
        int[] keyWords = this.key;

        // Compute a new key with HChaCha20 then use that to compute the internal ChaCha20 state.
        int[] hChaCha20State = new int[16];
        ChaCha20.initState(hChaCha20State, keyWords);
        hChaCha20State[12] = nonce[0];
        hChaCha20State[13] = nonce[1];
        hChaCha20State[14] = nonce[2];
        hChaCha20State[15] = nonce[3];
        ChaCha20.shuffleState(hChaCha20State);
        // The new key is made of words 0-3 and 12-15 of the shuffled state.
        hChaCha20State[4] = hChaCha20State[12];
        hChaCha20State[5] = hChaCha20State[13];
        hChaCha20State[6] = hChaCha20State[14];
        hChaCha20State[7] = hChaCha20State[15];
        ChaCha20.initState(state, Arrays.copyOf(hChaCha20State, 8));

        // Use only 8 bytes (2 integers) from the remaining nonce bytes, prefixed with 4 zero bytes, as the nonce input for the
        // ChaCha20 algorithm, along with the given counter.
        state[12] = counter;
        state[13] = 0;
        state[14] = nonce[4];
        state[15] = nonce[5];

        return state;
    }
}
