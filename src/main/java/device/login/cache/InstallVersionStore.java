/*
 * Singleton wrapper around a dedicated preference store that records the app's version code under
 * two keys, one for the install version and one for the current version. DeviceLogin uses whether
 * the install key exists to choose between saving the install version and reporting a new install.
 * appVersionCode reads the version code from the package manager and returns 0 when the lookup
 * fails or yields a non-positive value.
 */
package device.login.cache;

import android.content.Context;

import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore;

import app.tools.storage.prefs.core.PrefStore;
import app.tools.storage.prefs.core.PrefStoreManager;

/**
 * The type Install version store.
 */
public class InstallVersionStore {

    /**
     * The constant INSTALL_VERSION.
     */
    public static final String INSTALL_VERSION = "install_version";
    /**
     * Key for the most recently saved version; it is separate from the install key, which is
     * public so callers can pass it to hasKey.
     */
    private static final String CURRENT_VERSION = "current_version";
    public static volatile InstallVersionStore instance;
    public PrefStore prefs;

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static InstallVersionStore getInstance() {
        // Double-checked locking on the class, with the volatile field, so only one store object
        // is published.
        if (instance == null) {
            synchronized (InstallVersionStore.class) {
                if (instance == null) {
                    instance = new InstallVersionStore();
                }
            }
        }
        return instance;
    }

    public InstallVersionStore() {
        prefs = PrefStoreManager.getStore(DordeNoHttpCore.getHttpContext(), "DordeNoDeviceNewInstall");
    }

    /**
     * Has key boolean.
     *
     * @param key the key
     * @return the boolean
     */
    public boolean hasKey(String key) {
        // Tests only for presence, so a stored value of 0 still counts as present.
        return prefs.contains(key);
    }

    /**
     * Gets current version.
     *
     * @return the current version
     */
    public long getCurrentVersion() {
        // Returns 0 when saveCurrentVersion has never run.
        return prefs.getLong(CURRENT_VERSION, 0);
    }

    /**
     * Has install version boolean.
     *
     * @return the boolean
     */
    public boolean hasInstallVersion() {
        return prefs.contains(INSTALL_VERSION);
    }

    /**
     * Save current version.
     */
    public void saveCurrentVersion() {
        prefs.putLong(CURRENT_VERSION, appVersionCode());
    }

    /**
     * Save install version.
     */
    public void saveInstallVersion() {
        // Overwrites any earlier value, so after this call hasInstallVersion returns true.
        prefs.putLong(INSTALL_VERSION, appVersionCode());
    }

    public static long appVersionCode() {
        Context context = DordeNoHttpCore.getHttpContext();
        long versionCode = 0;
        try {
            versionCode = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionCode;
            // A non-positive code is returned as 0, the same value used when the lookup throws.
            if (versionCode <= 0) {
                return 0;
            }
        } catch (Exception e) {
        }
        return versionCode;
    }
}
