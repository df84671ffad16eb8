/*
 * Counts evaluation attempts stored under GP_EVALUATION_TIME. When the stored count is 0, it
 * writes 1 and returns false; when the stored count is 1, it computes 2 and returns true without
 * writing.
 */
package app.startup;

import app.storage3.KeyValueStore;

public final class EvaluationTimeGate {
    public static final String EVALUATION_TIME_KEY = "GP_EVALUATION_TIME";

    //累加并判断次数是否超过限制。
    //未达到限制，离开前记得保存新的值。
    public final boolean incrementAndCheckLimit() {
        final int times = 1 + KeyValueStore.getInt(EVALUATION_TIME_KEY, 0);

        if (times >= 2) {
            return true;
        }

        KeyValueStore.putInt(EVALUATION_TIME_KEY, times);
        return false;
    }
}
