/*
 * Names and locates crash log files. It gives each zip a name stamped with the current time and
 * uses a CrashInfo folder under the app's internal files directory, created when first asked for.
 */
package crash.log;

import android.content.Context;

import java.io.File;

/**
 * 文件封装类
 */

public class CrashLogFiles {

    public Context context;

    public CrashLogFiles(Context context) {
        this.context = context;
    }

    /**
     * 创建压缩包名称
     *
     * @return 压缩包名称
     */
    public String createZipName() {
        // Example: a clock value of 1700000000000 ms gives CrashLog1700000000000.zip.
        return "CrashLog" + System.currentTimeMillis() + ".zip";
    }

    /**
     * 获取崩溃日志文件夹路径
     *
     * @return 崩溃日志文件夹路径
     */
    public String getDirectoryPath() {
        // With no context there is no directory, and null is returned.
        if (context == null) return null;
        File file = new File(context.getFilesDir().getAbsolutePath(), "CrashInfo");
        if (!file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * 获取文件夹
     *
     * @return CrashDirectoryFile
     */
    public File getDirectoryFile() {
        return new File(getDirectoryPath());
    }
}
