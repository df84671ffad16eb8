/*
 * Caps how many times each ad position may show per calendar day. The counts live in a DisplayInfo
 * that is read lazily from the "display_info" preference as JSON. It is replaced by an empty one
 * when its timestamp falls on another day and written back on each recordDisplay. init must run
 * first so appContext is available.
 */
package ad.limit;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashMap;

import com.google.gson.Gson;

/**
 * 用于控制广告展示总数的变量
 */
public final class DisplayLimiter {
    /**
     * 广告展示情况
     */
    public static DisplayInfo displayInfo;

    public static Context appContext;

    public final static DisplayLimiter INSTANCE = new DisplayLimiter();

    /**
     * With displayConfig 5 and 5 shows today this returns false; with 4 shows it returns true.
     */
    public boolean isDisplayAllowed(int adPos, int displayConfig) {
        // 为 0 表示此广告位无限制
        if (displayConfig == 0) {
            return true;
        }
        Integer displayNum = getDisplayInfo(appContext).displayMap.get(adPos);
        if (displayNum == null) {
            displayNum = 0;
        }
        // 当前展示数量大于等于设定的阈值，则不展示广告
        return displayNum < displayConfig;
    }

    /**
     * 记录广告展示
     */
    public void recordDisplay(int adPos) {
        // Going through getDisplayInfo applies the day rollover first, so the first show of a new
        // day counts as 1 instead of continuing yesterday's total.
        DisplayInfo displayInfo = getDisplayInfo(appContext);

        Integer displayNum = displayInfo.displayMap.get(adPos);
        if (displayNum == null) {
            displayNum = 0;
        }

        displayInfo.displayMap.put(adPos, ++displayNum);

        SharedPreferences preferences =
                PreferencesHolder.INSTANCE.getPreferences(appContext);
        SharedPreferences.Editor editor = preferences.edit();

        // The whole record is saved after each show, so counts survive a process restart within
        // the same day.
        String displayInfoStr = new Gson().toJson(displayInfo);
        editor.putString("display_info", displayInfoStr);
        editor.apply();
    }

    /**
     * 获取展示信息
     */
    public DisplayInfo getDisplayInfo(Context context) {
        // JSON is parsed only while the static copy is null. A missing, empty or unparsable value
        // yields a fresh empty record.
        if (displayInfo == null) {
            SharedPreferences preferences =
                    PreferencesHolder.INSTANCE.getPreferences(context);
            String displayInfoStr = preferences.getString("display_info", null);
            if (TextUtils.isEmpty(displayInfoStr)) {
                displayInfo = new DisplayInfo();
            } else {
                try {
                    displayInfo =
                            new Gson().fromJson(displayInfoStr, DisplayInfo.class);
                } catch (Exception e) {
                    displayInfo = new DisplayInfo();
                }
            }
        }

        // 跨天重置
        if (!isSameDay(displayInfo.timestamp)) {
            // The fresh record is not saved here; the stored copy is overwritten only at the next
            // recordDisplay.
            displayInfo = new DisplayInfo();
        }

        return displayInfo;
    }

    /**
     * 判断是否是同一天
     */
    public boolean isSameDay(long timestamp) {
        // Compares year and day of year in the device's default time zone, so local midnight
        // starts a new day.
        Calendar calendarNow = Calendar.getInstance();
        Calendar calendarRecord = Calendar.getInstance();
        calendarRecord.setTimeInMillis(timestamp);
        return calendarNow.get(Calendar.YEAR) == calendarRecord.get(Calendar.YEAR)
                && calendarNow.get(Calendar.DAY_OF_YEAR) == calendarRecord.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 用于记录所有广告位展示情况的类
     */
    public static final class DisplayInfo {
        // 由于展示有跨天重置，所以需要记录时间
        public final long timestamp;
        /**
         * Keys are ad positions and values are the number of shows on the day of timestamp.
         */
        public final HashMap<Integer, Integer> displayMap;

        public DisplayInfo() {
            this.timestamp = System.currentTimeMillis();
            this.displayMap = new HashMap<>();
        }

        public long getTimestamp() {
            return timestamp;
        }

        public HashMap<Integer, Integer> getDisplayMap() {
            return displayMap;
        }
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
