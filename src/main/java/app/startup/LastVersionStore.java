/*
 * Persists the last used version code as an int under VERSION_KEY, through the service from
 * ServiceLocator.getSpService(), and passes -1 as the default when reading.
 */
package app.startup;

import app.theme.ServiceLocator;

/**
 * 上次所用的版本号。
 */
public final class LastVersionStore {
    public static final String VERSION_FILE_NAME = "last_version_file";
    public static final String VERSION_KEY = "last_version";

    public static final LastVersionStore INSTANCE = new LastVersionStore();

    public final long getLastVersion() {
        return ServiceLocator.getSpService()
                .getInt2(VERSION_FILE_NAME, VERSION_KEY, -1);
    }

    public final void setLastVersion(long versionCode) {
        // Stored as an int, so only version codes within int range read back unchanged.
        ServiceLocator.getSpService()
                .putInt(VERSION_FILE_NAME, VERSION_KEY, (int) versionCode);
    }
}
