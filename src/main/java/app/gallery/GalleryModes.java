package app.gallery;

/**
 * What the gallery (gallery/main) is opened for: the int its callers put under "gallery_mode_key".
 */
public final class GalleryModes {

    /** Pick media for an editing session the caller starts (the gallery hands it on to the editor). */
    public static final int MODE_EDIT = 1;

    private GalleryModes() {
    }
}
