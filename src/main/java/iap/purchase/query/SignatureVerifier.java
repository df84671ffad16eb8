/*
 * Checks purchase data against a Base64 RSA public key using an SHA1withRSA signature.
 * verifyPurchase rejects empty inputs, parses the key, then verifies the decoded signature over
 * the data bytes. A decoding or key error ends in false instead of an exception.
 */
package iap.purchase.query;

import android.text.TextUtils;
import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class SignatureVerifier {

    /**
     * Decodes the Base64 text and builds an RSA key from the X.509 bytes. A malformed key spec
     * becomes an IllegalArgumentException, which verifyPurchase catches; a missing RSA algorithm
     * is rethrown unchecked.
     */
    public static PublicKey parsePublicKey(String base64PublicKey) {
        try {
            byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static boolean verify(PublicKey key, String signData, String signature) {
        byte[] signatureBytes;
        try {
            // Android's Base64.decode throws IllegalArgumentException on bad input, which is
            // reported here as a failed check.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // getBytes uses the platform default charset, which must match the bytes that were
            // signed.
            sig.update(signData.getBytes());
            if (!sig.verify(signatureBytes)) {
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            return false;
        }
    }

    public static boolean verifyPurchase(String base64PublicKey, String signData, String signature) {
        if (TextUtils.isEmpty(signData) ||
            TextUtils.isEmpty(base64PublicKey) ||
            TextUtils.isEmpty(signature)) {
            // An empty key, data or signature fails at once, without parsing anything.
            return false;
        }

        boolean verified = false;
        try {
            PublicKey key = parsePublicKey(base64PublicKey);
            // A key decoding error thrown from parsePublicKey is caught below and leaves verified
            // false.
            verified = verify(key, signData, signature);
        } catch (IllegalArgumentException e) {
        }
        return verified;
    }
}
