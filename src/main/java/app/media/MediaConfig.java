package app.media;

/**
 * Media browsing settings shared by the loaders. needRefresh: the next browse scans the disk again
 * instead of reusing the last scan.
 */
public final class MediaConfig {
    public static volatile boolean needRefresh;

    private MediaConfig() {
    }
}
