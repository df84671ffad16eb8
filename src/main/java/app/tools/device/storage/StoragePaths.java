package app.tools.device.storage;

import android.content.Context;

import java.io.File;

import app.util2.AppUtils;

/** The app's storage roots, each ending in '/': the primary one and a removable one if mounted. */
public final class StoragePaths {

    private StoragePaths() {
    }

    public static String getPrimaryPath() {
        return root(0);
    }

    /** Null when no second storage is mounted. */
    public static String getSecondaryPath() {
        return root(1);
    }

    private static String root(int index) {
        Context context = AppUtils.getApplication();
        File[] dirs = context.getExternalFilesDirs(null);
        if (dirs == null || dirs.length <= index || dirs[index] == null) {
            return null;
        }
        return dirs[index].getAbsolutePath() + File.separator;
    }
}
