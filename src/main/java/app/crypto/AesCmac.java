/*
 * Computes AES-CMAC tags over byte arrays. The constructor encrypts one zero block once to derive
 * two subkeys. computeTag then chains AES over the data blocks and masks the last block with one
 * of those subkeys. Tags can be cut to any requested length up to 16 bytes.
 */
package app.crypto;

import com.google.errorprone.annotations.Immutable;

import cryptoutil.CryptoUtil;
import prf.Prf;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/** Computes AES-CMAC tags. */
@Immutable
public final class AesCmac implements Prf {

    /**
     * computeTag reuses this key to build a new cipher on each call, so no Cipher object is shared
     * between calls.
     */
    public final SecretKey key;
    public byte[] subkey1;
    public byte[] subkey2;

    /** Derives the two subkeys from the given AES key. */
    public AesCmac(byte[] key) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        KeyChecks.checkAesKeySize(key.length);
        this.key = new SecretKeySpec(key, "AES");
        Cipher cipher = CipherProvider.CIPHER.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, this.key);

        byte[] zeroBlock = new byte[16];
        byte[] ciphertext = cipher.doFinal(zeroBlock);

        // Order matters: subkey1 comes from the encrypted zero block, and subkey2 is derived from
        // subkey1, not from the ciphertext.
        this.subkey1 = CryptoUtil.deriveSubkey(ciphertext);
        this.subkey2 = CryptoUtil.deriveSubkey(this.subkey1);
    }

    @Override
    public byte[] computeTag(byte[] data, int outputLength)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // Lengths above one AES block are rejected here. A length of zero gives an empty tag from
        // Arrays.copyOf.
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
        }
        Cipher cipher = CipherProvider.CIPHER.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);

        // Compute the number of blocks.
        int numBlocks = Math.max(1, (int) Math.ceil(data.length / 16.0));
        byte[] lastBlock;
        // A 32-byte input gives 2 blocks, and 2*16 == 32, so the last block is complete and is
        // masked with subkey1. A 20-byte input also gives 2 blocks, but 32 != 20, so bytes 16..19
        // are padded and masked with subkey2. Empty input is forced to 1 block and always takes
        // the padded branch.
        boolean lastBlockIsComplete = (numBlocks
                * 16 == data.length);
        if (lastBlockIsComplete) {
            // y = M_n \oplus k_1
            lastBlock = CryptoUtil.xorRange(data, (numBlocks - 1) * 16, subkey1, 0, 16);
        } else {
            // y = (M_n || 1 || 0* ) \oplus key2
            lastBlock = Arrays.copyOfRange(data, (numBlocks - 1) * 16, data.length);
            lastBlock = CryptoUtil.padLastBlock(lastBlock);
            lastBlock = CryptoUtil.xor(lastBlock, subkey2);
        }
        // Calculate x.
        byte[] x = new byte[16];
        // Every block except the last is encrypted in chained fashion, starting from a zeroed x.
        // The masked last block is folded in separately below.
        for (int i = 0; i < numBlocks - 1; i++) {
            // x = AES(x \oplus M_i)
            x = cipher.doFinal(CryptoUtil.xorRange(x, 0, data, i * 16, 16));
        }
        // Calculate tag.
        // tag = AES(x\oplus y_n)
        byte[] tag = cipher.doFinal(CryptoUtil.xor(lastBlock, x));
        // Note: tag.length = 16
        return Arrays.copyOf(tag, outputLength);
    }
}
