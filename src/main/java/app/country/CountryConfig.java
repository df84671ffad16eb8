package app.country;

/**
 * Whether the app's start has set up this process. An untagged activity created before that makes
 * ActivityLifecycleTracker reboot the app through its boot screen.
 */
public final class CountryConfig {

    public static volatile boolean enabled;

    private CountryConfig() {
    }
}
