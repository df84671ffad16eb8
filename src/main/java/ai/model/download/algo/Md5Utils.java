/*
 * Computes a file's MD5 digest by streaming it through MessageDigest in 10240-byte chunks, and
 * formats digests as lowercase hex.
 */
package ai.model.download.algo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * Read errors propagate as IOException; a missing MD5 provider becomes a RuntimeException.
     */
    public static byte[] md5File(String filePath) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[10240];
            FileInputStream in = new FileInputStream(new File(filePath));

            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }

            in.close();
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("MD5 algorithm not found.");
        }
    }

    public static String md5FileHex(String filePath) throws IOException {
        byte[] md5sum = md5File(filePath);
        return toHex(md5sum);
    }


    /**
     * Writes two hex digits per byte, so a 16-byte MD5 gives 32 characters, and a byte of -1
     * prints as "ff". Null input gives "".
     */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            ret.append(String.format("%02x", bytes[i]));
        }
        return ret.toString();
    }

}
