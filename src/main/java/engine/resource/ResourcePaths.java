/*
 * Resolves and caches the app's files directory with a trailing separator, and lists fixed
 * relative paths under engine/ini.
 */
package engine.resource;

import java.io.File;

import app.engine.EngineFacade;

public class ResourcePaths {

    /**
     * Public and writable, so any non-null value put here is returned as is by getFilesPath.
     */
    public static String cacheDir;

    /**
     * Computed on the first call and reused afterwards. Being synchronized, concurrent first
     * callers build the path only once.
     */
    public static synchronized String getFilesPath() {
        if (cacheDir != null) {
            return cacheDir;
        }
        cacheDir = EngineFacade.getAppContext().getFilesDir().getAbsolutePath();
        // Adding the separator lets callers append a file name directly, as in getFilesPath() +
        // "a.png".
        if( cacheDir.endsWith(File.separator) == false ) {
            cacheDir = cacheDir + File.separator;
        }
        return cacheDir;
    }

    public static final String[] INI_FILES = new String[]{
            "engine/ini/hw_codec_cap.xml",
            "engine/ini/dummy.mp3",
            "engine/ini/elnerex_default_corrupt_image.png",
            "engine/ini/elnerex_default_funny_source_img.jpg",
            "engine/ini/elnerex_default_slide_source_img.jpg",
            "engine/ini/elnerex_default_clip_end_film_pic.png",
            "engine/ini/elnerex_default_clip_end_film_logo.png",
            "engine/ini/elnerex_default_clip_end_film_logo_en.png",
            "engine/ini/elnerex_default_clip_end_film_logo_line.png",
            "engine/ini/black.png",
            "engine/ini/kit_default.png"
    };
}
