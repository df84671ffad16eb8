/*
 * Enforces a minimum gap, in seconds, between shows of the same ad position. The last show time
 * for each position is kept in a static map that lasts only for the process.
 */
package ad.limit;

import android.content.Context;

import java.util.HashMap;

/**
 * 广告间隔
 */
public final class IntervalLimiter {
    public final static IntervalLimiter INSTANCE = new IntervalLimiter();

    /**
     * 控制展示间隔的变量
     */
    public static final HashMap<Integer, Long> displayIntervalMap = new HashMap<>();

    /**
     * With intervalConfig 30 and the last show 20 s ago, 20,000 < 30,000 gives false. A position
     * that has never been shown is allowed.
     */
    public boolean isIntervalAllowed(int adPos, int intervalConfig) {
        // intervalConfig 为 0 表示间隔功能关闭
        if (intervalConfig == 0) {
            return true;
        }
        Long displayTime = displayIntervalMap.get(adPos);
        if (displayTime == null) {
            return true;
        }
        // 当前时间距离上次展示时间不足设定的间隔，则不展示
        return System.currentTimeMillis() - displayTime >= intervalConfig * 1000;
    }

    public void recordInterval(int adPos) {
        displayIntervalMap.put(adPos, System.currentTimeMillis());
    }

    public void init(Context context) {

    }
}
