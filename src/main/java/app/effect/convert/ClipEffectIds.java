package app.effect.convert;

import android.text.TextUtils;

import app.video.size.IdCodec;
import app.video.size.RandomUtil;

public class ClipEffectIds {
    public static long parseClipId(String str) {
        if (TextUtils.isEmpty(str) || !str.startsWith("ClipID:")) {
            return 0L;
        }
        // Drops the 7-character "ClipID:" prefix. Null, empty or unprefixed input gives 0.
        return IdCodec.parseLong(str.substring(7));
    }

    public static String newClipId() {
        // The millisecond time is followed directly by randomInRange(11, 99), with no separator.
        // For example, time 1000 and 42 give "ClipID:100042".
        return "ClipID:" + System.currentTimeMillis() + RandomUtil.randomInRange(11, 99);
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
