package sdk.platform.mobile.core.mediasource.util.codec;

/** The numeric form of a vcm id as the deep-link config carries it: its decimal digits, 0 for none. */
public class VcmIdCodec {
    public static int convert(String vcmId) {
        if (vcmId == null) {
            return 0;
        }
        try {
            return Integer.parseInt(vcmId.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
