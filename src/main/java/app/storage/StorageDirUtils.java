package app.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's storage directory: its external files directory (of the given type, or the root when
 * type is null or empty), or its internal files directory where no external storage is mounted.
 */
public class StorageDirUtils {
    public static File getStorageDir(Context context, String type) {
        if (context == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(type == null || type.isEmpty() ? null : type);
        if (dir == null) {
            dir = type == null || type.isEmpty() ? context.getFilesDir() : new File(context.getFilesDir(), type);
        }
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The shared public directory of the given type (e.g. Environment.DIRECTORY_DOWNLOADS), made if missing. */
    public static File getPublicDirectory(Context context, String type) {
        File dir = Environment.getExternalStoragePublicDirectory(type);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }
}
