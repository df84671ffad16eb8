/*
 * Spreads key-value pairs across MMKV stores opened in multi-process mode, picking each key's
 * store from its hash, so every get or put opens that key's store by id. initStorage must run
 * before any other call, since MMKV has to be initialized before a store is opened.
 */
package app.storage3;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class KeyValueStore {

    public static MMKV openStore(String key) {
        // hashCode % 20 keeps the sign of the hash, so the ids run from MMKV_KEY_-19 to
        // MMKV_KEY_19, 39 stores. For example, a hash of -45 gives -5 and the id MMKV_KEY_-5. The
        // same key always maps to the same store.
        String storeId = buildKey(key.hashCode() % 20, "MMKV_KEY_");
        return MMKV.mmkvWithID(storeId, MMKV.MULTI_PROCESS_MODE);
    }

    public static String buildKey(int index, String key) {
        return key + index;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return openStore(key).getBoolean(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return openStore(key).getFloat(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return openStore(key).getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return openStore(key).getLong(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return openStore(key).getString(key, defaultValue);

    }

    public static void initStorage(Context context) {
        MMKV.initialize(context);
    }

    public static void putBoolean(String key, boolean value) {
        openStore(key).putBoolean(key, value);
    }

    public static void putFloat(String key, float value) {
        openStore(key).putFloat(key, value);
    }

    public static void putInt(String key, int value) {
        openStore(key).putInt(key, value);
    }

    public static void putLong(String key, long value) {
        openStore(key).putLong(key, value);
    }

    public static void putString(String key, String value) {
        openStore(key).putString(key, value);
    }

}
