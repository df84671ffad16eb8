/*
 * Counts ad closes per ad position in memory and blocks a position once its count reaches the
 * configured cap. resetCloseMap must run first because the map starts out null.
 */
package ad.limit;

import java.util.HashMap;

/**
 * 广告关闭变量
 */
public final class CloseCountLimiter {
    /**
     * 一段时间内关闭广告总数量，用于控制用户关闭上限
     */
    public static HashMap<Integer, Integer> closeCountMap;

    public final static CloseCountLimiter INSTANCE = new CloseCountLimiter();

    /**
     * With closeConfig 3 and two recorded closes this returns true; after a third close it returns
     * false.
     */
    public boolean isCloseAllowed(int adPos, int closeConfig) {
        // 为 0 表示限制功能关闭
        if (closeConfig == 0) {
            return true;
        }
        Integer closeCount = closeCountMap.get(adPos);
        if (closeCount == null) {
            closeCount = 0;
        }
        // 当前关闭数量大于等于设定的阈值，则不展示广告
        return closeCount < closeConfig;
    }

    public void incrementCloseCount(int adPos) {
        Integer closeCount = closeCountMap.get(adPos);
        if (closeCount == null) {
            closeCount = 0;
        }
        closeCountMap.put(adPos, ++closeCount);
    }

    public void resetCloseMap() {
        closeCountMap = new HashMap<>();
    }
}
