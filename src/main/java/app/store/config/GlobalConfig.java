package app.store.config;

/** Process-wide gallery flags: whether the screen stays on while the gallery works. */
public final class GlobalConfig {
    public static volatile boolean keepScreenOn;

    private GlobalConfig() {
    }
}
