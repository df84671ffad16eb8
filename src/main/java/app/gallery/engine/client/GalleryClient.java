package app.gallery.engine.client;

import com.velmetix.egm_gallery.gallery.GallerySettings;

/** Holds the gallery's settings; until someone sets them, the builder's defaults. */
public final class GalleryClient {

    private static final GalleryClient INSTANCE = new GalleryClient();

    private volatile GallerySettings settings;

    private GalleryClient() {
    }

    public static GalleryClient getInstance() {
        return INSTANCE;
    }

    public GallerySettings getSettings() {
        if (settings == null) {
            settings = new GallerySettings.Builder().build();
        }
        return settings;
    }

    public void setSettings(GallerySettings settings) {
        this.settings = settings;
    }
}
