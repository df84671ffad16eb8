package app.editor.engine.core.util;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.util2.AppUtils;

/**
 * Whether a template or media path exists: a file, or an app asset ("assets_android://...").
 */
public class FileChecker {
    private static final String ASSET_PREFIX = "assets_android://";

    public static boolean exists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (path.startsWith(ASSET_PREFIX)) {
            try (InputStream in = AppUtils.getApplication().getAssets().open(path.substring(ASSET_PREFIX.length()))) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new File(path).exists();
    }
}
