package app.video.size;

/**
 * Reads the number part of a clip or effect id.
 */
public class IdCodec {
    /** The decimal number in text, or 0 when text is no number. */
    public static long parseLong(String text) {
        if (text == null) {
            return 0L;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
