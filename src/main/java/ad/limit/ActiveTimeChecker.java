/*
 * Records the app's first launch time once and reports whether more than a given number of hours
 * have passed since then. It stores that time in the shared "Ad_Client" preferences. init must run
 * before isActiveExpired so that appContext is set.
 */
package ad.limit;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 激活检测
 */
public final class ActiveTimeChecker {
    public static Context appContext;
    public final static ActiveTimeChecker INSTANCE = new ActiveTimeChecker();

    /**
     * cacheTime is in hours. A value of 0 counts as expired, while an install with no stored time
     * is never expired. With cacheTime 24 the limit is 86,400,000 ms.
     */
    public boolean isActiveExpired(long cacheTime) {
        if (cacheTime == 0) {
            return true;
        }
        SharedPreferences preferences = PreferencesHolder.INSTANCE.getPreferences(appContext);
        long activeTime = preferences.getLong("active_time", 0);
        long currentTime = System.currentTimeMillis();
        //已激活且激活时间超过cacheTime小时
        return activeTime > 0 && currentTime - activeTime > cacheTime * 60 * 60 * 1000;
    }

    public void init(Application app) {
        appContext = app;

        SharedPreferences preferences = PreferencesHolder.INSTANCE.getPreferences(app);
        long activeTime = preferences.getLong("active_time", 0);
        // Only the first call ever stores a time; later launches keep the original value.
        if (activeTime > 0) {
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        //记录第一次激活时间
        activeTime = System.currentTimeMillis();
        editor.putLong("active_time", activeTime);
        editor.apply();
    }
}
