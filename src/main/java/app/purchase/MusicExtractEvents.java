/*
 * Sends music-extract choose and unlock events, each carrying a single pair: the caller's choice
 * under "choose", or the unlock outcome under "result".
 */
package app.purchase;

import app.analytics2.EventLogger;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class MusicExtractEvents {
    public static final void trackChoose(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        EventLogger.logEventVarargs("VideoEdit_Music_Extract_Choose", new Pair("choose", value));
    }

    public static final void trackUnlockChoose(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        EventLogger.logEventVarargs("VideoEdit_Music_Extract_Unlock_Choose", new Pair("choose", value));
    }

    public static final void trackUnlockResult(boolean success) {
        String result;
        // true maps to the fixed string in this branch and false to "fail", so the event carries
        // one of only two values.
        if (success) {
            result = "sueecss";
        } else {
            if (success) {
                throw new NoWhenBranchMatchedException();
            }
            result = "fail";
        }
        EventLogger.logEventVarargs("VideoEdit_Music_Extract_Unlock_Result", new Pair("result", result));
    }
}
