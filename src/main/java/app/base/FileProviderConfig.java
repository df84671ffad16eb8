/*
 * Builds the FileProvider authority once, at class load, as the application package name followed
 * by ".fileprovider".
 */
package app.base;

import android.app.Application;

import app.util2.AppUtils;

public final class FileProviderConfig {

    public final static String getAuthority() {
        return authority;
    }

    public static final String authority;

    static {
        // AppUtils must already return the application when this class first loads, because the
        // authority is fixed at that moment.
        Application application = AppUtils.getApplication();
        final String packageName = application.getPackageName();
        authority = packageName + ".fileprovider";
    }

}
