package app.effect.convert;

import android.content.Context;

import java.util.Locale;

/**
 * The engine's language id for the app's current language (templates hold texts by it).
 */
public class StyleUtils {
    public static int getLanguageId(Context context) {
        Locale locale = context == null ? Locale.getDefault() : context.getResources().getConfiguration().getLocales().get(0);
        return ThemeSizeUtils.getLocaleId(locale);
    }
}
