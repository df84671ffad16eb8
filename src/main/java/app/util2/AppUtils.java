/*
 * Small static helpers: the Application comes from AppHolder, so setApplication must have run
 * first, and each tag is a fresh random UUID string.
 */
package app.util2;

import android.app.Application;

import app.AppHolder;

import java.util.UUID;

public final class AppUtils {

    public static final Application getApplication() {
        return AppHolder.instance.getApplication();
    }

    /** A new unique tag for a task. */
    public static final String generateTag() {
        return randomUuid();
    }

    public static final String randomUuid() {
        return UUID.randomUUID().toString();
    }

}
