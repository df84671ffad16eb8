/*
 * Computes MD5 hashes of strings and renders byte arrays as uppercase hex, optionally with a
 * separator between bytes.
 */
package app.log2;

import java.security.MessageDigest;

public class HashUtils {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * The text is encoded with the platform default charset before hashing. Any exception,
     * including one from null text, yields null. On success the result is 32 hex digits.
     */
    public static String md5(String text) {
        String hashVal;

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = text.getBytes();
            md.update(digest, 0, digest.length);
            digest = md.digest();

            hashVal = HashUtils.toHex(digest, null);
        } catch (Exception e) {
            hashVal = null;
        }

        return hashVal;
    }

    /**
     * The loop stops before the last byte, so prefix only goes between pairs: {0x0A, (byte)0xFF}
     * with ":" gives "0A:FF". Masking before the shift keeps a negative byte's index in the range
     * 0–15.
     */
    public static String toHex(byte[] bytes, String prefix) {
        StringBuilder buff = new StringBuilder(bytes.length * 2);

        int i;
        for (i = 0; i < bytes.length - 1; i++) {
            buff.append(HEX_DIGITS[(bytes[i] & 0xF0) >>> 4]);
            buff.append(HEX_DIGITS[bytes[i] & 0x0F]);
            if (prefix != null) {
                buff.append(prefix);
            }
        }
        buff.append(HEX_DIGITS[(bytes[i] & 0xF0) >>> 4]);
        buff.append(HEX_DIGITS[bytes[i] & 0x0F]);

        return buff.toString();
    }
}
