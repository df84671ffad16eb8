/*
 * Caches per-URL preference stores. Each URL is turned into a file name, and the matching
 * PrefStore is opened once and kept in a static map shared by all instances. saveInfo writes the
 * JSON under "info" along with a "time" stamp, and getInfo reads "info" back, passing null as the
 * default.
 */
package device.cache;

import android.content.Context;
import android.text.TextUtils;

import app.tools.storage.prefs.core.PrefStore;
import app.tools.storage.prefs.core.PrefStoreManager;

import java.util.HashMap;

public class ConfigCache {
    public Context context;
    public static HashMap<String, PrefStore> cacheMap = new HashMap<>();

    public String getInfo(String url) {
        PrefStore cacheEntry = this.getCacheEntry(url);
        return cacheEntry.getString("info", null);
    }

    public PrefStore getCacheEntry(String url) {
        // Strips every "/", "." and ":"; for example "a/b.c:d" becomes "abcd", and keys differing
        // only in those characters share one store.
        String fileName = url.replace("/", "").replace(".", "").replace(":", "");
        PrefStore cacheEntry = cacheMap.get(fileName);
        if (cacheEntry == null) {
            // context must already be set through setContext when a store is opened for a new file
            // name.
            cacheEntry = PrefStoreManager.getStore(this.context, fileName);
            cacheMap.put(fileName, cacheEntry);
        }

        return cacheEntry;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void saveInfo(String url, String jsonStr) {
        // A null or empty url or jsonStr throws instead of writing.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(jsonStr)) {
            throw new IllegalStateException("url=" + url + ",jsonStr=" + jsonStr + " must not null;");
        } else {
            this.getCacheEntry(url).putString("info", jsonStr);
            this.getCacheEntry(url).putLong("time", System.currentTimeMillis());
        }
    }
}
