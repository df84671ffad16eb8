package app.util.file;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** File and folder helpers: paths, copies, sizes and small text files. */
public final class FileCopyUtils {

    /** Told the running count of files copied. */
    public interface CopyDirectoryListener {
        void onProgress(int currentFileNum);
    }

    /** Told the running count of files measured. */
    public interface FileCopyProgressListener {
        void onProgress(int currentFileNum);
    }

    private FileCopyUtils() {
    }

    public static String getParentPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        File parent = new File(path).getParentFile();
        return parent == null ? "" : parent.getPath();
    }

    /** Removes a plain file that stands where the folder should be. */
    public static void checkFolder(String path) {
        File file = new File(path);
        if (file.exists() && !file.isDirectory()) {
            file.delete();
        }
    }

    public static boolean createFolder(String path) {
        File file = new File(path);
        return file.isDirectory() || file.mkdir() || file.mkdirs();
    }

    public static boolean createMultilevelDirectory(String path) {
        File file = new File(path);
        return file.isDirectory() || file.mkdirs();
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public static String getFileNameWithExt(String path) {
        if (path == null) {
            return null;
        }
        int slash = path.lastIndexOf(File.separatorChar);
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /** The file name without folder and extension. */
    public static String toFileName(String path) {
        String name = getFileNameWithExt(path);
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot <= 0 ? name : name.substring(0, dot);
    }

    public static long getFileSize(String path) {
        File file = new File(path);
        return file.isFile() ? file.length() : 0L;
    }

    public static long getFolderSize(File folder, FileCopyProgressListener listener) {
        int[] count = new int[1];
        return folderSize(folder, count, listener);
    }

    private static long folderSize(File file, int[] count, FileCopyProgressListener listener) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            count[0]++;
            if (listener != null) {
                listener.onProgress(count[0]);
            }
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child, count, listener);
            }
        }
        return size;
    }

    public static void copyFile(String src, String dest) throws IOException {
        File destFile = new File(dest);
        File parent = destFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destFile)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
    }

    public static void copyDirectory(String src, String dest, CopyDirectoryListener listener) throws IOException {
        copyTree(new File(src), new File(dest), new int[1], listener);
    }

    private static void copyTree(File src, File dest, int[] count, CopyDirectoryListener listener) throws IOException {
        if (src.isDirectory()) {
            if (!dest.isDirectory() && !dest.mkdirs()) {
                throw new IOException("cannot create " + dest);
            }
            File[] children = src.listFiles();
            if (children != null) {
                for (File child : children) {
                    copyTree(child, new File(dest, child.getName()), count, listener);
                }
            }
        } else {
            copyFile(src.getPath(), dest.getPath());
            count[0]++;
            if (listener != null) {
                listener.onProgress(count[0]);
            }
        }
    }

    /** Writes the text into folder/fileName, replacing the file. */
    public static boolean writeString(String text, String folder, String fileName) {
        createMultilevelDirectory(folder);
        try (OutputStream out = new FileOutputStream(new File(folder, fileName))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The whole file as text, or null when it can't be read. */
    public static String readString(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
