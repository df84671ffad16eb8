package app.debug;

import app.AppHolder;

/**
 * Whether this is a debug run: the application's debuggable flag, which BaseApplication keeps in
 * AppHolder.debug at start.
 */
public final class DebugFlags {

    public static final DebugFlags instance = new DebugFlags();

    private DebugFlags() {
    }

    public boolean isDebug() {
        return AppHolder.debug;
    }
}
