/*
 * Builds per-key cache and data directory paths under the effect root folders, and reads a cover's
 * saved title. The title is a FileCache entry named "cover_title" kept in the same directory as
 * the cover file.
 */
package app.effect.helper;

import android.text.TextUtils;

import app.effect.EffectPaths;
import app.engine.EngineFacade;
import app.video.size.FileUtils;

import com.dordeno.mobile.component.filecache.FileCache;

import java.io.File;
import java.lang.reflect.Type;

public class CoverCacheUtils {
    public static String getCacheDirForKey(String fileKey) {
        // A null or empty key gives "" rather than the bare root directory, and a non-empty result
        // always ends with a separator.
        if (!TextUtils.isEmpty(fileKey)) {
            return EffectPaths.getCacheDir() + FileUtils.toDirName(fileKey) + File.separator;
        }
        return "";
    }

    public static String getDataDirForKey(String fileKey) {
        if (!TextUtils.isEmpty(fileKey)) {
            return EffectPaths.getDataDir() + FileUtils.toDirName(fileKey) + File.separator;
        }
        return "";
    }

    public static String getParentPath(String path) {
        File file = new File(path);
        // Returns null when the path has no parent part, such as a bare file name.
        return file.getParent();
    }

    public static String loadCoverTitle(String coverPath) {
        if (!TextUtils.isEmpty(coverPath)) {
            // The anonymous TypeToken subclass captures String as the type FileCache uses to read
            // the entry back.
            Type type = new com.google.gson.reflect.TypeToken<String>() {
            }.getType();
            FileCache.Builder fileCache = new FileCache.Builder(EngineFacade.getAppContext(), "cover_title", type);
            fileCache.setPath(FileCache.PathType.Absolute, getParentPath(coverPath));
            String title = (String) fileCache.build().read();
            // A missing or empty stored title falls through to "".
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
        }
        return "";
    }
}
