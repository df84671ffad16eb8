package app.country;

import app.storage.StorageDirUtils;
import app.util2.AppUtils;

import java.io.File;

/**
 * App-wide folder names. JALLARIX_OLD_DIR is the folder under the external storage root that older
 * versions wrote to; JALLARIX_DIR is the same folder under the app's own storage dir, where the data
 * migration copies it.
 */
public final class AppConfig {
    public static final String JALLARIX_OLD_DIR = "JallaRix";
    public static final String JALLARIX_DIR = "JallaRix";

    private static volatile AppConfig instance;

    /** The app's data root (JALLARIX_DIR under its storage dir), ending in '/'; templates live under it. */
    public final String rootPath;

    private AppConfig() {
        rootPath = StorageDirUtils.getStorageDir(AppUtils.getApplication(), null).getAbsolutePath()
                + File.separator + JALLARIX_DIR + File.separator;
    }

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }
}
