/*
 * Path and file helpers for model storage: copying an asset into a file, creating and recursively
 * deleting directories, deriving names and parent paths from path strings, renaming, and measuring
 * sizes. Most helpers take path strings and report failure by returning false, 0 or an empty
 * string rather than throwing. getSize and getDirectorySize call each other to walk a tree and
 * skip entries that isSymlink flags. deleteDirectory and deleteFile recurse together in the same
 * way.
 */
package app.storage2;

import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Check if the given directory is a valid directory, i.e., it exists and it actually is a directory.
     *
     * @param directory File to be checked
     * @throws IllegalArgumentException if the check fails
     */
    public static void checkDirectory(File directory) {
        // getDirectorySize turns either of these exceptions into a size of 0.
        if (!directory.exists()) {
            throw new IllegalArgumentException(directory + " does not exist");
        }
        if (!directory.isDirectory()) {
            throw new IllegalArgumentException(directory + " is not a directory");
        }
    }

    public static boolean copyAssetToPath(String sourcePath, String desPath, AssetManager am) {
        if (am != null && !TextUtils.isEmpty(sourcePath) && !TextUtils.isEmpty(desPath)) {
            // getParentPath returns the directory with a trailing "/", e.g. "/m/beat/a.xymodel"
            // gives "/m/beat/".
            String desDir = getParentPath(desPath);
            File dirCheckFile = new File(desDir);
            if (!dirCheckFile.exists() || !dirCheckFile.isDirectory()) {
                makeDirs(desDir);
            }

            InputStream isOrg = null;
            InputStream is = null;
            OutputStream os = null;
            BufferedOutputStream bos = null;


            boolean result;
            try {
                // open and check exists
                isOrg = am.open(sourcePath);
                // buffer
                if (!isOrg.markSupported()) {
                    is = new BufferedInputStream(isOrg, 16384);
                    // reset flag
                    is.mark(1024);
                } else {
                    is = isOrg;
                }

                File desFile = new File(desPath);
                // An existing file at desPath is deleted first. A directory at that path is left
                // in place, so opening it for output then fails and the method returns false.
                if (desFile.exists()) {
                    FileUtils.deleteFile(desPath);
                }

                // Moves the wrapper back to its mark, which is the first byte because nothing has
                // been read yet.
                is.reset();

                // copy data
                os = new FileOutputStream(desPath);
                int count;
                byte[] buffer = new byte[2048];
                bos = new BufferedOutputStream(os, 2048);
                // Data is copied in 2048-byte chunks through an output buffer of the same size.
                while ((count = is.read(buffer)) != -1) {
                    bos.write(buffer, 0, count);
                }
                bos.flush();

                // This is returned after the finally block below has closed the streams; result is
                // set only on the exception path.
                return true;
            } catch (Exception e) {
                // Any exception, including a missing asset in am.open, ends in false, and a partly
                // written file stays on disk.
                result = false;
            } finally {
                if (bos != null) {
                    try {
                        bos.flush();
                        bos.close();
                    } catch (Throwable ignored) {
                    }
                }

                if (os != null) {
                    try {
                        os.flush();
                        os.close();
                    } catch (Throwable ignored) {
                    }
                }

                // The wrapper and the asset stream are closed separately. When no wrapper was made
                // they are the same object, so it is closed only once.
                if (is != null && is != isOrg) {
                    try {
                        is.close();
                    } catch (Throwable ignored) {
                    }
                }

                if (isOrg != null) {
                    try {
                        isOrg.close();
                    } catch (Throwable ignored) {
                    }
                }

            }

            return result;
        } else {
            return false;
        }
    }

    public static boolean makeDirs(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        if (file != null && file.exists() && file.isDirectory()) {
            return true;
        }

        // The result of mkdirs is ignored, and success is decided by checking the path again: a
        // directory created by someone else still counts, while an existing regular file gives
        // false.
        file.mkdirs();

        file = new File(path);
        if (file != null && file.exists() && file.isDirectory()) {
            return true;
        }

        return false;
    }

    public static boolean deleteDirectory(String sPath) {
        // A trailing separator is added before the File is built.
        if (!sPath.endsWith(File.separator))
            sPath = sPath + File.separator;

        File dirFile = new File(sPath);

        // A missing path or a regular file gives false.
        if (!dirFile.exists() || !dirFile.isDirectory())
            return false;

        boolean flag = true;
        File[] files = dirFile.listFiles();
        // A null listing returns true without deleting the directory itself.
        if (files == null)
            return true;

        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                // The first child that cannot be deleted stops the walk, and children already
                // deleted stay deleted.
                if (!flag)
                    break;
            } else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }

        if (!flag)
            return false;

        // The directory itself is removed last, once it is empty.
        if (dirFile.delete())
            return true;
        else
            return false;
    }

    /**
     * 删除文件
     *
     * @param filePath 文件的绝对路径
     * @return true表示删除成功，反之失败
     */
    public static boolean deleteFile(String filePath) {
        // Returns true when the path is a regular file and delete() succeeds. Directories
        // and missing paths give false.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        File file = new File(filePath);

        if (file.isFile()) {
            try {
                // A SecurityException from delete is turned into false.
                return file.delete();
            } catch (Exception e) {
                return false;
            }
        }

        return false;
    }

    public static long getSizeOfPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }

        // An empty path gives 0; any other path is measured by getSize.
        return getSize(new File(path));
    }

    public static String getFileNameWithoutExtension(String filePath) {
        File file = new File(filePath);
        String fileName = file.getName();

        if (!TextUtils.isEmpty(fileName)) {
            int index = fileName.lastIndexOf(".");
            // The index > 0 test keeps names that only start with a dot, e.g. ".nomedia" stays
            // whole, while "model.tar.gz" becomes "model.tar".
            if (index > 0) {
                fileName = fileName.substring(0, index);
            }
        }

        return fileName;
    }

    /**
     * 获取文件名称
     */
    public static String getFileName(String sFilePath) {
        if (sFilePath == null) {
            return null;
        }

        // A path ending in a separator names a directory and gives "".
        if (sFilePath.endsWith(File.separator))
            return "";

        int spr = sFilePath.lastIndexOf(File.separator);
        // spr > 0 leaves a path whose only separator is the first character unchanged, e.g.
        // "/a.txt" is returned as it is, while "/m/a.txt" gives "a.txt".
        if (spr > 0)
            sFilePath = sFilePath.substring(spr + 1);
        return sFilePath;
    }

    /**
     * 获取上层目录名
     */
    public static String getParentDirName(String path) {
        try {
            String strFileName = "";
            if (!TextUtils.isEmpty(path)) {
                // Cuts off the last component, then getFileName takes the last remaining one, e.g.
                // "/m/beat/a.bin" gives "/m/beat" and then "beat". A path with no separator after
                // index 0 gives "".
                int spr = path.lastIndexOf(File.separator);
                if (spr > 0)
                    strFileName = path.substring(0, spr);

            }

            strFileName = FileUtils.getFileName(strFileName);
            return strFileName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 获取上层目录路径
     */
    public static String getParentPath(String path) {
        try {
            String strFileName = "";
            if (!TextUtils.isEmpty(path)) {
                int spr = path.lastIndexOf(File.separator);
                // E.g. "/m/beat/a.bin" gives "/m/beat/"; the suffix is always "/" rather than
                // File.separator.
                if (spr > 0)
                    strFileName = path.substring(0, spr) + "/";
            }

            return strFileName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 是否是空目录
     */
    public static boolean isEmptyDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        if (file != null && file.exists() && file.isDirectory()) {
            File[] subFiles = file.listFiles();
            // A null listing counts as empty.
            return subFiles == null || subFiles.length <= 0;
        }

        return false;
    }

    /**
     * 是否是目录文件
     */
    public static boolean isDirectoryPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        return file.exists() && file.isDirectory();
    }

    /**
     * 是否是文件
     */
    public static boolean isFilePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        return file.isFile() && file.exists();
    }

    /**
     * 检测字符串是否为空，如果为空返回true，否则返回false
     */
    public static boolean isBlank(String str) {
        // Null or whitespace only counts as blank, e.g. " \t" is blank but " a " is not.
        if (str == null) {
            return true;
        } else {
            int length = str.length();

            for (int i = 0; i < length; ++i) {
                if (!Character.isWhitespace(str.charAt(i))) {
                    return false;
                }
            }

            return true;
        }
    }

    public static boolean isSymlink(File file) throws IOException {
        if (file == null) {
            throw new NullPointerException("File must not be null");
        } else {
            if (file.getParent() != null) {
                // Only the parent is canonicalised, so the last component alone decides the
                // result: a link /m/cur pointing to /m/v2 canonicalises to /m/v2, differs from its
                // absolute form and gives true.
                file = new File(file.getParentFile().getCanonicalFile(), file.getName());
            }
            return !file.getCanonicalFile().equals(file.getAbsoluteFile());
        }

    }

    /**
     * 重命名文件或文件夹
     *
     * @param file    待重命名文件对象
     * @param newName 新文件名
     * @return 是否重命名成功
     */
    public static boolean renameFile(File file, String newName) {
        if (file == null) {
            return false;
        }

        if (!file.exists()) {
            return false;
        }

        if (FileUtils.isBlank(newName)) {
            return false;
        }

        // The same name returns true without touching the file.
        if (newName.equals(file.getName())) {
            return true;
        }

        // The new name is placed in the same parent directory.
        String newPath = file.getParent() + File.separator + newName;
        File newFile = new File(newPath);
        // An existing target is never replaced.
        if (newFile.exists()) {
            return false;
        }

        return file.renameTo(newFile);
    }

    /**
     * 重命名文件或文件夹
     *
     * @param sourcePath 待重命名文件对象路径
     * @param newName    新文件名
     * @return 是否重命名成功
     */
    public static boolean renamePath(String sourcePath, String newName) {
        // A blank source path becomes null, which renameFile turns into false.
        File file = FileUtils.isBlank(sourcePath) ? null : new File(sourcePath);
        return renameFile(file, newName);
    }


    public static long getSize(File fileOrDirectory)  {
        if (!fileOrDirectory.exists()) {
            return 0;
        }

        // Directories are summed by getDirectorySize, which calls back into getSize for each
        // child.
        if (fileOrDirectory.isDirectory()) {
            return getDirectorySize(fileOrDirectory);
        } else {
            return fileOrDirectory.length();
        }
    }

    /**
     * Return the size of the given directory (in Bytes).
     *
     * @param directory directory to be checked
     * @return size of directory, 0 if it is not a valid directory
     */
    public static long getDirectorySize(File directory) {
        try {
            checkDirectory(directory);
        } catch (Exception ex) {
            return 0;
        }

        long size = 0;
        File[] files = directory.listFiles();
        if (files == null) { // empty or security
            return 0;
        }
        for (File file : files) {
            // An IOException from isSymlink skips that entry.
            try {
                // Symlinked entries add nothing, so linked trees are not counted and link loops
                // are not followed.
                if (!isSymlink(file)) {
                    size += getSize(file);
                    // A negative running total means the long sum overflowed; the loop stops and
                    // that negative total is returned.
                    if (size < 0) {
                        break;
                    }
                }
            } catch (IOException ignored) {
                // Ignore exceptions caught when asking if a File is a symlink.
            }
        }
        return size;
    }
}
