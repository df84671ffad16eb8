/*
 * Persists the attribution state in one preference store: the chosen attribution as its
 * media-source type number, whether the install report was uploaded, and a per-source reported
 * flag.
 */
package app.platform.mobile.sdk.mediasource;

import android.content.Context;

import com.dordeno.mobile.platform.mediasource.model.Attribution;

import app.tools.storage.prefs.core.PrefStore;
import app.tools.storage.prefs.core.PrefStoreManager;

/**
 * 归因结果, 使用持久化存储
 */
public class MediaSourceStorage {
    public PrefStore store;

    public MediaSourceStorage(Context context) {
        store = PrefStoreManager.getStore(context, "xy_media_source");
    }

    /**
     * Whether the key is present, not its value, tells an unset flag apart from a stored false.
     */
    public boolean hasTikTokReportedKey() {
        return store.contains("is_tiktok_reported");
    }

    public synchronized Attribution getAttribution() {
        // An absent entry reads as ORGANIC's type.
        int type = store.getInt("media_source_type", Attribution.ORGANIC.getMediaSourceType());
        return Attribution.Companion.fromMediaSourceType(type);
    }

    public boolean isUploaded() {
        return store.getBoolean("uploaded", false);
    }

    public boolean isTikTokReported() {
        return store.getBoolean("is_tiktok_reported", false);
    }

    public void setTikTokReported(boolean reported) {
        store.putBoolean("is_tiktok_reported", reported);
    }

    public void markUploaded() {
        store.putBoolean("uploaded", true);
    }

    /**
     * getAttribution and setAttribution share this object's lock; the boolean accessors do not.
     */
    public synchronized void setAttribution(Attribution attribution) {
        store.putInt("media_source_type", attribution.getMediaSourceType());
    }

}
