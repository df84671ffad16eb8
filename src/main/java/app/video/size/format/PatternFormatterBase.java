/*
 * Holds the pattern and locale that subclasses read when formatting; both are public, may be null,
 * and can be reassigned after construction.
 */
package app.video.size.format;

import java.util.Locale;

public abstract class PatternFormatterBase {

    public String pattern;
    public Locale locale;

    public PatternFormatterBase(String pattern, Locale locale) {
        this.pattern = pattern;
        this.locale = locale;
    }
}
