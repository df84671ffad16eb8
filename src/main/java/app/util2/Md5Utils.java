/*
 * Hashes the text's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 upper-case hex
 * characters via HexUtils, or null if any step throws.
 */
package app.util2;

import kotlin.text.Charsets;

import java.security.MessageDigest;

public final class Md5Utils {

    public static final String md5(String text) {
        String result = null;

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = text.getBytes(Charsets.UTF_8);
            md5.update(bytes, 0, bytes.length);
            byte[] digest = md5.digest();
            result = HexUtils.toHexString(digest);
        } catch (Exception e) {
            // returns null on failure
        }

        return result;
    }

}
