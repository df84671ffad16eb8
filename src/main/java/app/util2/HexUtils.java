/*
 * Turns bytes into upper-case hex, two characters per byte, so {0x0A, (byte) 0xFF} gives "0AFF";
 * an empty array gives an empty string.
 */
package app.util2;

import java.util.Arrays;

public final class HexUtils {

    public static final String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);


        for (byte b : bytes) {
            Object[] args = new Object[]{b};
            String format = "%02X";
            sb.append(String.format(format, Arrays.copyOf(args, args.length)));
        }

        return sb.toString();
    }

}
