/*
 * Holds process-wide static state, the Application and a debug flag, reached through the single
 * instance; setApplication must run before getApplication, whose null check fails otherwise.
 */
package app;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class AppHolder {

    public static final AppHolder instance;
    public static Application application;
    public static boolean debug;

    public final boolean getDebug() {
        return debug;
    }

    public final Application getApplication() {
        Application app = application;
        Intrinsics.checkNotNull(app);
        return app;
    }

    public final void setApplication(Application application) {
        AppHolder.application = application;
    }

    static {
        instance = new AppHolder();
    }
}
