package app.template;

import android.text.TextUtils;

/**
 * Template path utilities.
 * Provides access to template directory paths.
 */
public class TemplatePaths {

    public static volatile RootDirProvider rootProvider;
    public static volatile String rootDir = "";

    /**
     * Get the root directory path.
     *
     * @return Root directory path
     */
    public static String getRootDir() {
        // The provider is asked only while rootDir is empty. An empty answer leaves it to be asked
        // again on the next call.
        if (TextUtils.isEmpty(rootDir) && rootProvider != null) {
            rootDir = rootProvider.getRootPath();
        }
        return rootDir;
    }

    /**
     * Get the templates directory path.
     *
     * @return Templates directory path
     */
    public static String getTemplatesDir() {
        // Appended with no separator, so the root must end in "/". For example, "/data/x/" gives
        // "/data/x/Templates/", while an empty root gives the relative "Templates/".
        return getRootDir() + "Templates/";
    }
}
