package app.media.config;

/** The app's media settings: where picked images are compressed to, and how large they may stay. */
public final class AppCfgAdapter {

    private static final AppCfgAdapter INSTANCE = new AppCfgAdapter();

    private final Config config = new Config();

    private AppCfgAdapter() {
    }

    public static AppCfgAdapter getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        /** Folder under a storage root for compressed copies of picked images. */
        private String keySuffix = "gallery/compressed/";
        /** 0 medium (1080x720), 1 large (1920x1080), other small (640x480). */
        private int imageSizeLevel = 0;

        public String getKeySuffix() {
            return keySuffix;
        }

        public int getImageSizeLevel() {
            return imageSizeLevel;
        }
    }
}
