/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.support;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

/** Reads route extras. Values that came from a url's query are strings; getLong parses them. */
public final class ParameterSupport {

    private ParameterSupport() {
    }

    private static Object value(Bundle bundle, String key) {
        return bundle == null ? null : bundle.get(key);
    }

    private static Bundle extras(Intent intent) {
        return intent == null ? null : intent.getExtras();
    }

    public static String getString(Bundle bundle, String key) {
        Object v = value(bundle, key);
        return v == null ? null : v.toString();
    }

    public static String getString(Intent intent, String key) {
        return getString(extras(intent), key);
    }

    public static Long getLong(Intent intent, String key) {
        return getLong(intent, key, null);
    }

    public static Long getLong(Intent intent, String key, Long defaultValue) {
        Object v = value(extras(intent), key);
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v instanceof String) {
            try {
                return Long.parseLong((String) v);
            } catch (NumberFormatException ignored) {
                // not a number: the default below
            }
        }
        return defaultValue;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T getParcelable(Intent intent, String key) {
        Object v = value(extras(intent), key);
        return v instanceof Parcelable ? (T) v : null;
    }
}
