/*
 * Keeps absolute directory strings for one app: init fills the files, cache and external dirs from
 * a Context and normalizes packageDir, while the root and base dirs are computed lazily on first
 * request. Each dir that init or the getters store ends with a separator, so the resolveIn methods
 * just concatenate a relative name, such as the cache dir plus "tmp/". The static
 * ensureNoMediaFile creates a directory and places a .nomedia file in it.
 */
package app.engine.path;

import android.content.Context;
import android.text.TextUtils;

import app.storage.StorageDirUtils;
import app.util2.AppUtils;
import app.video.size.FileUtils;

import java.io.File;

public class StoragePathHelper {
    public String filesDir;
    public String cacheDir;
    public String externalDir;

    public String rootDir;
    public String packageDir;
    public String baseDir;

    /**
     * 在路径下创建一个文件夹，如果已经有.nomedia文件夹则删除，如果没有则创建
     *
     * @param dirPath
     */
    public static void ensureNoMediaFile(String dirPath) {
        // A null path does nothing; any exception further down is caught and ignored, so the
        // caller gets no signal of failure.
        if (null == dirPath) {
            return;
        }
        if (!dirPath.endsWith(File.separator)) {
            dirPath += File.separator;
        }
        // not create file, just create the dir.
        FileUtils.createDir(dirPath);

        // The separator added above makes ".nomedia" land inside the directory, e.g. "a/b" becomes
        // "a/b/.nomedia".
        dirPath += ".nomedia";
        File noMediaFile = new File(dirPath);
        try {
            if (!noMediaFile.exists()) {
                noMediaFile.createNewFile();
            } else {
                // A directory named .nomedia is deleted and replaced by an empty file; an existing
                // plain file is left untouched.
                if (noMediaFile.isDirectory()) {
                    noMediaFile.delete();
                    noMediaFile.createNewFile();
                }
            }

        } catch (Exception e) {

        }

    }

    /**
     * Resolved from the global application rather than the Context given to init, and cached after
     * the first call.
     */
    public String getRootDir() {
        if (rootDir == null) {
            java.io.File rootDirFile = StorageDirUtils.getStorageDir(AppUtils.getApplication(), null);
            rootDir = rootDirFile.getAbsolutePath() + File.separator;
        }
        return rootDir;
    }


    /**
     * Needs init to have set packageDir; the result is cached, so later changes to rootDir or
     * packageDir do not reach it.
     */
    public final String getBaseDir() {
        if (baseDir == null) {
            baseDir = getRootDir() + packageDir;
        }
        return baseDir;
    }

    public String resolveInBaseDir(String path) {
        return getBaseDir() + path;
    }

    public final String getCacheDir() {
        return cacheDir;
    }

    public String resolveInCacheDir(String path) {
        return getCacheDir() + path;
    }


    public final String getExternalDir() {
        return externalDir;
    }

    public String resolveInExternalDir(String path) {
        return getExternalDir() + path;
    }

    public void init(Context context, String packageDir) {
        filesDir = context.getFilesDir().getAbsolutePath();
        if (!filesDir.endsWith(File.separator)) {
            filesDir += File.separator;
        }
        cacheDir = context.getCacheDir().getAbsolutePath();
        if (!cacheDir.endsWith(File.separator)) {
            cacheDir += File.separator;
        }

        // externalDir stays null when no storage dir is returned.
        File extfile = StorageDirUtils.getStorageDir(context, null);
        if (null != extfile) {
            externalDir = extfile.getAbsolutePath();
            if (!externalDir.endsWith(File.separator)) {
                externalDir += File.separator;
            }
        }
        this.packageDir = packageDir;
        // A null or empty packageDir falls back to the app's package name; whatever value results
        // then gets a trailing separator, e.g. "videos" becomes "videos/".
        if (TextUtils.isEmpty(packageDir)) {
            this.packageDir = context.getPackageName() + File.separator;
        }
        if (!this.packageDir.endsWith(File.separator)) {
            this.packageDir += File.separator;
        }
    }
}
