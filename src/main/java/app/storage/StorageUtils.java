/*
 * Computes free bytes on external storage as block size multiplied by available block count, both
 * read as longs.
 */
package app.storage;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtils {

    public static long getAvailableBytes() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().toString());
        return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
    }
}
