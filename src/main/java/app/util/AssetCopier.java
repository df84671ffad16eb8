/*
 * Copies one file from the app's assets to a filesystem path and reports success as a boolean.
 */
package app.util;

import android.content.res.AssetManager;
import android.text.TextUtils;

import app.util.file.FileCopyUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AssetCopier {

    /**
     * Returns false for a null manager or an empty source or destination path. Otherwise it makes
     * sure the destination folder exists and streams the asset into the target file in 2 KB
     * chunks. Any exception during open, read or write also returns false. The finally block
     * flushes and closes every stream it opened, ignoring close errors.
     */
    public static boolean copyAsset(String srcAssetFilePath, String desPath, AssetManager manager) {
        if (manager == null || TextUtils.isEmpty(srcAssetFilePath) || TextUtils.isEmpty(desPath)) {
            return false;
        }

        InputStream inputStream = null;
        FileOutputStream fos = null;
        InputStream bis = null;
        BufferedOutputStream bos = null;
        boolean bRet = false;
        String desFolder = FileCopyUtils.getParentPath(desPath);
        File file = new File(desFolder);
        // An existing folder is passed to checkFolder first; a path that is missing or is not a
        // directory is then created.
        if (file.exists()) {
            FileCopyUtils.checkFolder(file.getAbsolutePath());
        }
        if(!file.exists() || !file.isDirectory()) {
            FileCopyUtils.createFolder(desFolder);
        }
        try {
            inputStream = manager.open(srcAssetFilePath);
            bis = inputStream;
            // Wraps the stream in a 16 KB buffered stream only when it cannot mark, so that the
            // reset below has a mark to return to.
            if (!inputStream.markSupported()) {
                bis = new BufferedInputStream(inputStream, 1024*16);
                bis.mark(1024);
            }
            new File(desPath);
            // Rewinds to the mark, which is the start of the stream because nothing has been read
            // yet.
            bis.reset();
            fos = new FileOutputStream(desPath);

            byte[] buf = new byte[1024 * 2];

            int readSize = -1;
            bos = new BufferedOutputStream(fos, 1024 * 2);
            while ((readSize = bis.read(buf)) != -1) {
                bos.write(buf, 0, readSize);
            }
            bos.flush();

            bRet = true;
        } catch (Exception e) {
            bRet = false;
        } finally {
            if (bos != null) {
                try {
                    bos.flush();
                    bos.close();
                } catch (Throwable e) {
                }
            }

            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (Throwable e) {
                }
            }

            // The wrapper is closed separately only when it is a different object from the raw
            // asset stream, which is closed next.
            if (bis != null && bis != inputStream) {
                try {
                    bis.close();
                } catch (Throwable e) {
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable e) {
                }
            }
        }
        return bRet;
    }
}
