/*
 * Static crash helpers. They close streams while ignoring IOException, store and read the last
 * crash time in the private crashLog preferences file, and measure usable disk space, with a
 * StatFs path for devices older than Gingerbread.
 */
package crash.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StatFs;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * 工具类
 */
public class CrashUtils {
    /**
     * 关闭流
     *
     * @param closeable 流
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 获取最后一次崩溃时间
     *
     * @param context 上下文
     * @return 最后一次崩溃时间
     */
    public static long getLastCrashTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("crashLog", 0);
        // Returns 0 when no crash time has been stored yet.
        return sharedPreferences.getLong("SP_KEY_LAST_CRASH_TIME", 0);
    }

    /**
     * 兼容低版本获取可用空间
     *
     * @param path 查询磁盘路径
     * @return 可用空间的长度
     */
    @SuppressWarnings("deprecation")
    public static long getFreeSpace(File path) {
        long freeSpace;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            freeSpace = path.getUsableSpace();
        } else {
            StatFs stats = new StatFs(path.getPath());
            // The block size is cast to long before multiplying so the product cannot overflow
            // int. For example, 4096-byte blocks times 1,000,000 blocks is 4,096,000,000, which is
            // above int's maximum.
            freeSpace = (long) stats.getBlockSize() * stats.getAvailableBlocks();
        }
        return freeSpace;
    }

    /**
     * 设置最后一次崩溃时间
     *
     * @param context       上下文
     * @param lastCrashTime 最后一次崩溃的时间
     */
    public static void setLastCrashTime(Context context, long lastCrashTime) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("crashLog", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("SP_KEY_LAST_CRASH_TIME", lastCrashTime);
        // commit writes synchronously, so the time is saved before this method returns. Its
        // boolean result is not checked.
        editor.commit();
    }
}
