package app.common.util;

import java.util.Locale;

/** The environment the app runs in, as the platform requests carry it: the user's language. */
public class AppEnvironment {
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
