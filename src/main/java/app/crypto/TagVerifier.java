/*
 * Wraps a Prf as a MacVerifier with a fixed tag length. The constructor checks that length once,
 * and both computeTag and verify pass it to the Prf.
 */
package app.crypto;

import com.google.errorprone.annotations.Immutable;

import cryptoutil.CryptoUtil;
import mac.MacVerifier;
import prf.Prf;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/** MacVerifier using a Prf **/
@Immutable
public class TagVerifier implements MacVerifier {

    public final Prf mac;
    public final int tagSize;

    public TagVerifier(Prf mac, int tagSize) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        this.mac = mac;
        this.tagSize = tagSize;
        // Tag sizes under 10 bytes are rejected. The fields are already set at this point, but the
        // exception means no instance is returned.
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 "
                    + "bytes");
        }
        // Check that the underlying MAC implementation supports the given tag size
        mac.computeTag(new byte[0], tagSize);
    }

    @Override
    public void verify(byte[] tag, byte[] data) throws GeneralSecurityException {
        // Verification recomputes the tag over data with the fixed size and compares it with the
        // given tag through CryptoUtil.bytesEqual. Any mismatch raises GeneralSecurityException.
        if (!CryptoUtil.bytesEqual(mac.computeTag(data, tagSize), tag)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }

    @Override
    public byte[] computeTag(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return mac.computeTag(data, tagSize);
    }
}
