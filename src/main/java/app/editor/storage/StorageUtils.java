package app.editor.storage;

import android.text.TextUtils;

import java.io.File;

/**
 * Directories the editor writes into.
 */
public class StorageUtils {
    /** Makes the directory (and its parents) when missing; true when it exists afterwards. */
    public static boolean ensureDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
