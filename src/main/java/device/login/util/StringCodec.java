package device.login.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The text form of the device-user record kept on shared storage: UTF-8 in URL-safe Base64, one
 * line. decode gives back what encode was given; null stays null.
 */
public class StringCodec {
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        return new String(Base64.decode(text.trim(), Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
