/*
 * Formats a Date with the pattern held by the base class. A pattern that starts with the prefix
 * has the prefix removed before formatting, and a pattern without it is used whole.
 */
package app.video.size.format;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// locN is the prefix of all locale candidate patterns.
public class LocalizedDateFormatter extends PatternFormatterBase {
    public String localePrefix = "locN ";

    public LocalizedDateFormatter(String pattern, Locale locale) {
        super(pattern, locale);
    }

    public String format(Object value) {
        if (pattern == null) {
            return null;
        }

        // Outcome depends on the prefix position: absent formats the whole pattern, at the start
        // strips it, and anywhere else returns null; a non-Date value gives null through
        // formatDate.
        int index = pattern.indexOf(localePrefix);
        if (-1 == index) {
            Date date = value instanceof Date ? (Date)value : null;

            return formatDate(pattern, locale, date);
        }
        if (index == 0) {
            String rawString = formatDate(pattern.substring(localePrefix.length()), locale,
                value instanceof Date ? (Date)value : null);
            applyLocale(rawString, locale);
            return rawString;
        }

        return null;
    }

    /**
     * A null or empty pattern or a null date returns null; with no locale, SimpleDateFormat uses
     * the default locale, and an invalid pattern makes its constructor throw
     * IllegalArgumentException.
     */
    public final String formatDate(String pattern, Locale locale, Date date) {
        if (!TextUtils.isEmpty(pattern) && date != null) {
            SimpleDateFormat formatter = (locale == null
                ? new SimpleDateFormat(pattern) : new SimpleDateFormat(pattern, locale));
            return formatter.format(date);
        }
        return null;
    }

    /**
     * Returns rawString unchanged; locale is not read.
     */
    public static String applyLocale(String rawString, Locale locale) {
        return rawString;
    }
}
