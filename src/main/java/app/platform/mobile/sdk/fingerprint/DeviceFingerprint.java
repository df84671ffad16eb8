/*
 * Gives the device one random identifier that survives restarts: it is created once, saved in a
 * preference store, and afterwards cached in a static field.
 */
package app.platform.mobile.sdk.fingerprint;

import android.content.Context;
import android.text.TextUtils;

import app.tools.storage.prefs.core.PrefStore;
import app.tools.storage.prefs.core.PrefStoreManager;

import java.util.UUID;

/**
 * 创建设备指纹
 */
public class DeviceFingerprint {

    // 设备指纹唯一
    public static volatile String cachedFingerprint;

    /**
     * Get fingerprint string.
     *
     * @param context the context
     * @return the string
     */
    public static String getFingerprint(Context context) {
        // Fast path: once the value is cached, later calls return without locking or touching
        // storage.
        if (TextUtils.isEmpty(cachedFingerprint)) {
            synchronized (DeviceFingerprint.class) {
                PrefStore pref = PrefStoreManager.getStore(context, "xy_fingerprint");
                cachedFingerprint = pref.getString("finger_print", null);
                // A value saved by an earlier launch wins; only an empty store produces a new
                // prefixed random UUID.
                if (TextUtils.isEmpty(cachedFingerprint)) {
                    // 随机创建一个
                    cachedFingerprint = "[A2]" + UUID.randomUUID().toString();

                    // 持久化
                    pref.putString("finger_print", cachedFingerprint);
                }
            }
        }
        return cachedFingerprint;
    }
}
