package app.effect.convert;

import android.text.TextUtils;

import app.video.size.IdCodec;
import app.video.size.RandomUtil;

import java.util.concurrent.atomic.AtomicLong;

public class ClipEffectIds {
    public static long parseClipId(String str) {
        if (TextUtils.isEmpty(str) || !str.startsWith("ClipID:")) {
            return 0L;
        }
        // Drops the 7-character "ClipID:" prefix. Null, empty or unprefixed input gives 0.
        return IdCodec.parseLong(str.substring(7));
    }

    /** The number of the last clip id made: clips made in the same millisecond get different ids. */
    private static final AtomicLong lastClipId = new AtomicLong();

    public static String newClipId() {
        // The millisecond time is followed directly by randomInRange(11, 99), with no separator
        // (time 1000 and 42 give "ClipID:100042"), or the last id plus one when that is not above it.
        long id = System.currentTimeMillis() * 100 + RandomUtil.randomInRange(11, 99);
        return "ClipID:" + lastClipId.updateAndGet(last -> Math.max(last + 1, id));
    }

    public static String newEffectId() {
        return "EffectID:" + System.currentTimeMillis() + RandomUtil.randomInRange(11, 99);
    }

    public static long parseEffectId(String str) {
        // str must not be null. The 9 characters of "EffectID:" are stripped, and any other prefix
        // gives 0.
        return str.startsWith("EffectID:") ? IdCodec.parseLong(str.substring(9)) : 0L;
    }
}
