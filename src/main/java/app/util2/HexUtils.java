package app.util2;

import java.util.Arrays;

public final class HexUtils {

    public static final String toHexString(byte[] $this$toHexString) {
        StringBuilder sb = new StringBuilder($this$toHexString.length * 2);


        for (byte b : $this$toHexString) {
            Object[] args = new Object[]{b};
            String format = "%02X";
            sb.append(String.format(format, Arrays.copyOf(args, args.length)));
        }

        String result = sb.toString();
        return result;
    }

}
