/*
 * Picks the preview size in three tiers: the HD sizes when any HD format is reported, else the mid
 * sizes when the context enables them, else the default sizes, each in landscape or portrait form.
 */
package app.effect.convert;

import com.dordeno.jallarix.base.bean.engine.VeMSize;

import app.engine.common.ContextHolder;
import app.engine.common.SizeConstants;

/**
 * Preview size utilities.
 */
public class PreviewSizeUtils {

    public static VeMSize getPreviewSize(boolean isLandscape) {
        Boolean hdSupported = HdSupport.isAnyHdSupported();
        if (hdSupported == true) {
            return isLandscape ? SizeConstants.HD_SIZE_LANDSCAPE : SizeConstants.HD_SIZE;
        }
        if (ContextHolder.isMidSizeEnabled()) {
            return isLandscape ? SizeConstants.MID_SIZE_LANDSCAPE : SizeConstants.MID_SIZE;
        }
        return isLandscape ? SizeConstants.DEFAULT_SIZE_LANDSCAPE : SizeConstants.DEFAULT_SIZE;
    }
}
