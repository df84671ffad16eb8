/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.utils;

import android.content.res.AssetManager;

/** Resolves "assets_android://" paths against the app's assets. */
public class QStreamAssets {
    public static final String PREFIX = "assets_android://";
    public static AssetManager mAssetManager;
    static String sPrefix = PREFIX;

    public static int native_Init(String prefix, AssetManager assetManager) {
        sPrefix = prefix;
        mAssetManager = assetManager;
        return 0;
    }

    public static boolean isAssetPath(String path) {
        return path != null && path.startsWith(sPrefix);
    }

    /** Opens a file path or an asset path; null when it cannot be read. */
    public static java.io.InputStream open(String path) {
        try {
            if (isAssetPath(path)) {
                return mAssetManager == null ? null : mAssetManager.open(path.substring(sPrefix.length()));
            }
            return new java.io.FileInputStream(path);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean exists(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        java.io.InputStream in = open(path);
        if (in == null) {
            return false;
        }
        try {
            in.close();
        } catch (java.io.IOException ignored) {
        }
        return true;
    }
}
