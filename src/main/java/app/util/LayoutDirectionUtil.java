package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

import app.util2.AppUtils;

/** Layout direction of the current locale, and package and media-scanner helpers beside it. */
public final class LayoutDirectionUtil {

    private LayoutDirectionUtil() {
    }

    public static boolean isRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    public static boolean isInstalled(String packageName) {
        return isAppInstalled(AppUtils.getApplication(), packageName);
    }

    public static boolean isPackageInstalled(String packageName) {
        return isAppInstalled(AppUtils.getApplication(), packageName);
    }

    /** Asks the media scanner to index the files, so galleries show them. */
    public static void scanFiles(Context context, String[] paths, String[] mimeTypes,
                                 MediaScannerConnection.OnScanCompletedListener callback) {
        MediaScannerConnection.scanFile(context, paths, mimeTypes, callback);
    }
}
