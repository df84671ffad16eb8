package app.engine.common;

import com.dordeno.jallarix.base.bean.engine.VeMSize;

/**
 * Preview sizes, portrait and landscape: HD (720p), middle (540p) and default (480p).
 */
public class SizeConstants {
    public static final VeMSize HD_SIZE = new VeMSize(720, 1280);
    public static final VeMSize HD_SIZE_LANDSCAPE = new VeMSize(1280, 720);
    public static final VeMSize MID_SIZE = new VeMSize(540, 960);
    public static final VeMSize MID_SIZE_LANDSCAPE = new VeMSize(960, 540);
    public static final VeMSize DEFAULT_SIZE = new VeMSize(480, 854);
    public static final VeMSize DEFAULT_SIZE_LANDSCAPE = new VeMSize(854, 480);
}
