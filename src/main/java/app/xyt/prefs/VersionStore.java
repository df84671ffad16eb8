/*
 * Stores the last seen app version code as a long in a preference store, and reads -1 when none
 * has been saved.
 */
package app.xyt.prefs;

import android.content.Context;

import app.tools.storage.prefs.core.PrefStore;
import app.tools.storage.prefs.core.PrefStoreManager;

public class VersionStore {

    public VersionStore(Context context) {
        prefs = PrefStoreManager.getStore(context, "");
    }

    public PrefStore prefs;

    public long getLastVersion() {
        return prefs.getLong("last_version", -1L);
    }

    public void setLastVersion(long versionCode) {
        prefs.putLong("last_version", versionCode);
    }
}
