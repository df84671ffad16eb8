package app.storage3;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class KeyValueStore {

    /**
     * Multi-process mode so other processes share the same stores; key must be non-null.
     */
    public static MMKV openStore(String key) {
        // Each key always maps to the same store. Java remainder keeps the sign, so indexes run
        // from -19 to 19, e.g. MMKV_KEY_-7.
        String storeId = buildKey(key.hashCode() % 20, "MMKV_KEY_");
        return MMKV.mmkvWithID(storeId, MMKV.MULTI_PROCESS_MODE);
    }

    public static String buildKey(int index, String key) {
        return key + index;
    }

    public static boolean getBoolean2(String key, boolean defaultValue) {
        return openStore(key).getBoolean(key, defaultValue);
    }

    public static float getFloat2(String key, float defaultValue) {
        return openStore(key).getFloat(key, defaultValue);
    }

    public static int getInt3(String key, int defaultValue) {
        return openStore(key).getInt(key, defaultValue);
    }

    public static long getLong2(String key, long defaultValue) {
        return openStore(key).getLong(key, defaultValue);
    }

    public static String getString2(String key, String defaultValue) {
        return openStore(key).getString(key, defaultValue);

    }

    /**
     * Must run before any get or put, since each opens an MMKV instance.
     */
    public static void initStorage(Context context) {
        MMKV.initialize(context);
    }

    public static void putBoolean2(String key, boolean value) {
        openStore(key).putBoolean(key, value);
    }

    public static void putFloat2(String key, float value) {
        openStore(key).putFloat(key, value);
    }

    public static void putInt2(String key, int value) {
        openStore(key).putInt(key, value);
    }

    public static void putLong2(String key, long value) {
        openStore(key).putLong(key, value);
    }

    public static void putString2(String key, String value) {
        openStore(key).putString(key, value);
    }

}
