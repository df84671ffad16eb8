/*
 * Reports a right-to-left layout only when the platform supports layout direction (API 17 and up),
 * the application object is available, the manifest allows RTL and the default locale reads right
 * to left. Any failed check returns false.
 */
package ui.pager;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import app.util2.AppUtils;

import java.util.Locale;

public class RtlUtils {
    public static boolean isRtl() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        Application app = AppUtils.getApplication();
        if (app == null) {
            return false;
        }
        // For example, an Arabic default locale in an app without the RTL flag still gives false.
        boolean supportRtl = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL) == ApplicationInfo.FLAG_SUPPORTS_RTL;
        if (!supportRtl) {
            return false;
        }
        int layoutDir = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        return layoutDir == View.LAYOUT_DIRECTION_RTL;
    }
}
