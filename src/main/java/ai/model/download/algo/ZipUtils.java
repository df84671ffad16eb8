/*
 * Extracts a zip archive into a destination directory and returns the File objects it wrote.
 * unzipFiltered turns path strings into Files and calls unzipMatching. unzipMatching walks every
 * entry, changes backslashes to slashes, skips names containing "../", keeps only names containing
 * a substring when one is given, and passes each remaining entry to extractEntry. extractEntry
 * creates the directory or file through ensureDirectory and createFileIfAbsent, then streams the
 * entry's bytes into it. The first entry that cannot be created ends the walk, and the list
 * gathered so far is returned.
 */
package ai.model.download.algo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 解压操作封装类
 */
public class ZipUtils {

    /**
     * Returns true only when dir ends up as a directory: a regular file already at that path gives
     * false, and otherwise the result of mkdirs decides.
     */
    public static boolean ensureDirectory(File dir) {
        if (dir == null) return false;
        if (dir.exists()) {
            return dir.isDirectory();
        }
        return dir.mkdirs();
    }

    public static boolean createFileIfAbsent(File file) {
        if (file == null) return false;
        // An existing directory at the path gives false; an existing regular file gives true and
        // is left as it is, so extractEntry then overwrites its contents.
        if (file.exists()) return file.isFile();
        File parent = file.getParentFile();
        // A file with no parent directory has a null parent, which ensureDirectory turns into
        // false.
        if (!ensureDirectory(parent)) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            // The IOException is printed and reported as false, and extractEntry passes that false
            // on as a reason to stop.
            e.printStackTrace();
            return false;
        }
    }

    public static File toFileOrNull(String path) {
        // A blank path becomes null, which makes unzipMatching return null.
        return isBlank(path) ? null : new File(path);
    }

    public static boolean isBlank(String s) {
        if (s == null) return true;
        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(s.charAt(i))) return false;
        }
        return true;
    }

    public static boolean extractEntry(File destDir, List<File> out, ZipFile zipFile,
                                        ZipEntry zipEntry, String entryName) throws IOException {
        // The entry name is resolved against destDir, e.g. destDir /data/out and entry
        // "models/a.bin" give /data/out/models/a.bin.
        File targetFile = new File(destDir, entryName);
        // The file is added before anything is created, so an entry whose creation fails still
        // appears as the last element of the list.
        out.add(targetFile);
        if (zipEntry.isDirectory()) {
            // Directory entries have no bytes to copy.
            return ensureDirectory(targetFile);
        }
        if (!createFileIfAbsent(targetFile)) return false;

        InputStream is = null;
        OutputStream os = null;
        try {
            is = new BufferedInputStream(zipFile.getInputStream(zipEntry));
            os = new BufferedOutputStream(new FileOutputStream(targetFile));
            int length;
            // The entry is copied in 8 KB chunks until read returns -1 at the end of the entry.
            byte[] buffer = new byte[8192];
            while ((length = is.read(buffer)) != -1) {
                os.write(buffer, 0, length);
            }
            return true;
        } finally {
            if (is != null) is.close();
            if (os != null) os.close();
        }
    }

    // --- public unzip methods ---
    public static List<File> unzip(String zipFilePath, String unzipDest) throws IOException {
        // A null match means every entry is extracted.
        return unzipFiltered(zipFilePath, unzipDest, null);
    }

    public static List<File> unzipMatching(File zipFilePath, File unzipDest, String match) throws IOException {
        // Returns null rather than an empty list when either File is null, for example after
        // unzipFiltered was given a blank path.
        if ((zipFilePath == null) || (unzipDest == null)) return null;

        ArrayList<File> ret = new ArrayList<>();
        ZipFile zipFile = new ZipFile(zipFilePath);
        Enumeration<? extends ZipEntry> entries = zipFile.entries();

        try {
            if (isBlank(match)) {
                while (entries.hasMoreElements()) {
                    ZipEntry zipEntry = entries.nextElement();
                    // Backslashes become slashes, so "a\..\b" turns into "a/../b" and is skipped
                    // like any other name containing "../".
                    String entryName = zipEntry.getName().replace("\\", "/");
                    if (entryName.contains("../")) {
                        continue;
                    }
                    if (!extractEntry(unzipDest, ret, zipFile, zipEntry, entryName)) {
                        // The loop stops at the first entry that cannot be created or made into a
                        // directory.
                        break;
                    }
                }
            } else {
                while (entries.hasMoreElements()) {
                    ZipEntry zipEntry = entries.nextElement();
                    String entryName = zipEntry.getName().replace("\\", "/");
                    if (entryName.contains("../")) {
                        continue;
                    }
                    // This is a plain substring test, e.g. match "beat" keeps both "beat/x.bin"
                    // and "models/beat.cfg".
                    if (entryName.contains(match)) {
                        if (!extractEntry(unzipDest, ret, zipFile, zipEntry, entryName)) {
                            break;
                        }
                    }
                }
            }
        } finally {
            // The archive is closed even when an extraction throws.
            zipFile.close();
        }
        return ret;
    }

    public static List<File> unzipFiltered(String zipFilePath, String unzipDest, String match) throws IOException {
        File zipFile = toFileOrNull(zipFilePath);
        File destDir = toFileOrNull(unzipDest);
        return unzipMatching(zipFile, destDir, match);
    }
}
