package app.layout.offset;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * The kind of screen the app runs on, from the screen's configuration: a phone held upright, a
 * large (foldable, tablet) screen, an old platform, or a phone turned sideways.
 */
public final class DeviceProfile {

    private DeviceProfile() {
    }

    private static Configuration config() {
        return Resources.getSystem().getConfiguration();
    }

    public static boolean isPhone() {
        Configuration c = config();
        return c.smallestScreenWidthDp < 600 && c.orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isFold() {
        return config().smallestScreenWidthDp >= 600;
    }

    public static boolean isLegacy() {
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N;
    }

    public static boolean isLandscape() {
        return config().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
