package app.context;

import android.content.Context;

import app.util2.AppUtils;

/** The application context, for code that has none at hand. */
public class AppContextHolder {
    public static Context getContext() {
        return AppUtils.getApplication();
    }
}
