/*
 * Extracts a zip archive into a folder, skips any entry whose canonical path falls outside that
 * folder, and returns the file paths written. unzip reads the entries in order through one
 * ZipInputStream. It creates folders for directory entries and parent folders for file entries,
 * then copies file data in 8 KB blocks. Small file-deletion and substring helpers follow.
 */
package app.xyt.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    /**
     * 解压缩功能.
     * 将zipFile文件解压到folderPath目录下.
     */

    public static ArrayList<String> unzip(String zipFile, String folderPath) throws Exception {
        ArrayList<String> fileList = new ArrayList<String>();
        FileInputStream inZip = null;
        try {
            inZip = new FileInputStream(zipFile);
        } catch (Exception e) {
            // A zip that can't be opened gives null, not an empty list. Errors while reading
            // entries propagate as exceptions.
            return null;
        }

        ZipInputStream zipInNew = new ZipInputStream(inZip);

        ZipEntry zipEntry = null;

        String basePath = folderPath;
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        File baseDir = new File(basePath);

        while ((zipEntry = zipInNew.getNextEntry()) != null) {

            String filename = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                String directoryPath = filename.substring(0, filename.length() - 1); // 去除最后的 /
                File directory = new File(folderPath + File.separator + directoryPath);
                // Names such as "../x" resolve outside baseDir once canonical, and are skipped
                // without being created.
                if (!isInside(baseDir, directory)) {
                    continue;
                }
                directory.mkdirs();
                continue;
            }

            String path = folderPath;
            if (!path.endsWith(File.separator)) {
                path += File.separator;
            }
            String filePath = path + filename;
            File file = new File(filePath);
            if (!isInside(baseDir, file)) {
                continue;
            }

            file.getParentFile().mkdirs();//创建该文件所在的文件夹目录
            file.createNewFile();//创建空文件
            FileOutputStream out = new FileOutputStream(file);//打开新创建的文件的流

            byte[] buffer = new byte[8 * 1024];
            int read = 0;
            // read returns -1 at the end of the current entry, not of the whole archive, so this
            // loop copies exactly one entry.
            while ((read = zipInNew.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                out.flush();
            }
            out.close();
            // The returned path joins the folder and the raw entry name; it is not canonical.
            fileList.add(filePath);
        }//end of while

        zipInNew.close();
        try {
            inZip.close();
        } catch (Exception e) {
        }
        return fileList;
    }

    private static boolean isInside(File baseDir, File target) throws IOException {
        String base = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The base itself counts as inside. Appending the separator stops a sibling such as
        // "/data/out2" from matching the base "/data/out".
        if (targetPath.equals(base)) {
            return true;
        }
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        return targetPath.startsWith(base);
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // Only regular files are attempted; directories and missing paths give false. The result
        // of delete is ignored, so true means only that it was tried.
        if (file.isFile()) {
            try {
                file.delete();
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public static String substringBeforeLast(String str, String separator) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Example: ("a/b/c", "/") gives "a/b". With no separator found it returns an empty string,
        // not the whole input.
        int index = str.lastIndexOf(separator);
        if (index == -1) {
            return "";
        }

        return str.substring(0, index);
    }

}
