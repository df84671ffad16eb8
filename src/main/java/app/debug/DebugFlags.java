package app.debug;

import app.AppHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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

    private volatile boolean titleGate;

    /** A tap on the home title turns the develop gate on, the next one off again. */
    public void onTitleClick() {
        titleGate = !titleGate;
    }

    /** The develop gate the home title turns: while it is on, a long press there resets the develop view. */
    public boolean isEnabled() {
        return titleGate;
    }

    /**
     * Develop mode: the develop tools (floating button, develop decorators, develop values read
     * back) are on. It is on in a debug run.
     */
    public boolean isDevelop() {
        return isDebug();
    }

    /**
     * Test mode: develop settings may stand in for release values (the channel, ...). It is on when
     * develop mode is.
     */
    public boolean isTestMode() {
        return isDevelop();
    }

    /**
     * Whether switching the server environment is allowed without asking again: a debug run needs
     * no verification; a release run has none here (no verification server), so it stays false.
     */
    public boolean isWifiVerified() {
        return isDebug();
    }

    /**
     * Verifies the right to switch the environment and then runs the action. Only a debug run
     * passes; a release run is refused and the action does not run.
     */
    public boolean verifyWifi(Function0<Unit> action) {
        if (!isWifiVerified()) {
            return false;
        }
        action.invoke();
        return true;
    }
}
