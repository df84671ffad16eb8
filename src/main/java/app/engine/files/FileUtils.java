/*
 * Deletes files and whole directory trees, and answers simple questions about file paths.
 * deleteDirectory walks the tree depth first: it removes plain files through deleteFile and
 * recurses into subdirectories. Each directory is therefore empty by the time it is deleted
 * itself. The name and existence helpers only inspect paths and change nothing on disk.
 */
package app.engine.files;

import android.text.TextUtils;

import java.io.File;

/**
 * 一些文件工具
 */
public class FileUtils {

    /**
     * 删除目录
     */
    public static boolean deleteDirectory(String directory) {
        // flag tracks whether every deletion so far has succeeded. The first failure stops the
        // loop and the method returns false, leaving the remaining entries in place.
        boolean flag = true;
        if (!directory.endsWith(File.separator)) { // 路径不以文件分隔符(文件分隔符:"\"或"/"等)结束时，加上文件分隔符
            directory = directory + File.separator;
        }
        File dirFile = new File(directory);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        // 循环删除目录下的所有子目录和文件
        File[] files = dirFile.listFiles();
        // listFiles returns null when the directory cannot be listed; in that case this returns
        // true without deleting the directory itself.
        if (files == null) {
            return true;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) { // 如果是文件，则直接删除
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } else { // 递归删除对应目录下所有文件
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }

        if (!flag) {
            return false;
        }

        // 删除当前空目录
        return dirFile.delete();
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // Only regular files are deleted; a directory, a missing path or a failed delete gives
        // false.
        if (file.isFile()) {
            try {
                return file.delete();
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 获取文件名
     */
    public static String getFileNameWithoutExtension(String strFile) {
        String path = new File(strFile).getName();
        if (!TextUtils.isEmpty(path)) {
            int n = path.lastIndexOf(".");
            // n > 0 keeps a leading dot, so ".nomedia" stays whole, while "a/clip.mp4" gives
            // "clip" and "x.tar.gz" gives "x.tar".
            if (n > 0) {
                path = path.substring(0, n);
            }
        }

        return path;
    }

    public static boolean isExistingFile(String strPath) {
        if (TextUtils.isEmpty(strPath)) {
            return false;
        }
        File file = new File(strPath);
        return (file.isFile() && file.exists());

    }
}
