package app.gallery;

/**
 * What the gallery (gallery/main) is opened for: the int its callers put under "gallery_mode_key".
 * GalleryFragment names each mode by its purpose; GalleryViewModel names the modes whose picking
 * rules differ (DEFAULT, SINGLE, VIDEO_ONLY, DEMO) by those rules.
 */
public final class GalleryModes {

    /** Start a new project: the picks go on to the editor (editor/videoEditor). */
    public static final int MODE_DEFAULT = 0;
    /** Pick media for an editing session the caller starts (the gallery hands it on to the editor). */
    public static final int MODE_EDIT = 1;
    /** Cut-out from home: the picks go on to the editor. */
    public static final int MODE_CUTOUT = 2;
    /** A material or template: the picks go on to the editor with the caller's EditorIntentInfo. */
    public static final int MODE_CREATIVE = 3;
    /** Quick export of one clip (trimmed first when longer than 20 s). */
    public static final int MODE_EXPORT = 4;
    /** Extract the music of one video: only videos are offered. */
    public static final int MODE_EXTRACT_MUSIC = 5;
    /** A source image for the AI effect filter, handed back to the caller; demo pictures offered. */
    public static final int MODE_CATALOG_UNLOCK = 6;

    public static final int DEFAULT = MODE_DEFAULT;
    /** One pick at a time. */
    public static final int SINGLE = MODE_EXPORT;
    /** One video at a time. */
    public static final int VIDEO_ONLY = MODE_EXTRACT_MUSIC;
    /** One pick at a time; the recommended row holds the bundled demo pictures. */
    public static final int DEMO = MODE_CATALOG_UNLOCK;
    /** A picture picked as the source of a people filter: one item, handed back. */
    public static final int FILTER_SOURCE = MODE_CATALOG_UNLOCK;

    private GalleryModes() {
    }
}
