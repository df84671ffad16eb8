package app.video.size;

import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

import app.engine.EngineFacade;
import jallarix.engine.base.QUtils;
import jallarix.engine.base.QVideoInfo;

/**
 * File and path helpers of the editor.
 */
public class FileUtils {
    private static final String[] IMAGE_EXT = {"jpg", "jpeg", "png", "webp", "gif", "bmp", "heic", "heif"};
    private static final String[] VIDEO_EXT = {"mp4", "3gp", "mov", "mkv", "webm", "m4v", "avi"};

    public static boolean createDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }

    /** The extension without the dot, lower case; "" when there is none. */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static String getFileName(String path) {
        return path == null ? null : new File(path).getName();
    }

    public static String getParentPath(String path) {
        return path == null ? null : new File(path).getParent();
    }

    public static boolean isImageExtension(String ext) {
        return contains(IMAGE_EXT, ext);
    }

    public static boolean isVideoFile(String path) {
        return contains(VIDEO_EXT, getExtension(path));
    }

    private static boolean contains(String[] list, String ext) {
        if (ext == null) {
            return false;
        }
        for (String e : list) {
            if (e.equalsIgnoreCase(ext)) {
                return true;
            }
        }
        return false;
    }

    /** The media file's duration (ms), 0 when it is no media the engine can read. */
    public static int getDuration(String path) {
        QVideoInfo info = QUtils.getVideoInfo(EngineFacade.getEngine(), path);
        return info == null ? 0 : Math.max(info.get(QVideoInfo.VIDEO_DURATION), info.get(QVideoInfo.AUDIO_DURATION));
    }

    /** The engine's path of an app asset. */
    public static String getAssetFilePath(String assetPath) {
        return "assets_android://" + assetPath;
    }

    /** A directory name made from any text: characters that cannot stand in a name become '_'. */
    public static String toDirName(String text) {
        return text == null ? "" : text.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }

    /**
     * dir + name + ext when no such file exists, else the first of name_1, name_2 ... (counting
     * from start + 1) that is free.
     */
    public static String getFreeFileName(String dir, String name, String ext, int start) {
        String base = dir == null ? "" : (dir.endsWith(File.separator) || dir.isEmpty() ? dir : dir + File.separator);
        String candidate = base + name + ext;
        int n = start;
        while (new File(candidate).exists()) {
            n++;
            candidate = base + name + "_" + n + ext;
        }
        return candidate;
    }

    public static boolean isFileExisted(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /** Copies src to dst (replacing it); false on any failure. */
    public static boolean copyFile(String src, String dst) {
        if (!isFileExisted(src) || TextUtils.isEmpty(dst)) {
            return false;
        }
        try (java.io.InputStream in = new java.io.FileInputStream(src);
             java.io.OutputStream out = new java.io.FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** Writes the bitmap as a JPEG of the given quality; false on any failure. */
    public static boolean saveBitmap(String path, android.graphics.Bitmap bitmap, int quality) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        try (java.io.OutputStream out = new java.io.FileOutputStream(path)) {
            return bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, quality, out);
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
