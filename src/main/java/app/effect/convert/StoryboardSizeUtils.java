/*
 * Works out an output size for a storyboard and keeps it in the storyboard's properties.
 * computeStoryboardSize first tries a theme-template size when the storyboard counts as long.
 * Otherwise it uses the first clip's aspect ratio, scaled down to the maximum export size and
 * aligned. getStoryboardPointSize reads the stored point and computes and stores a size only when
 * none is there. A boolean property flags a storyboard, and getStoryboardSize gives null for a
 * flagged one.
 */
package app.effect.convert;

import com.dordeno.jallarix.base.bean.engine.VeMSize;

import jallarix.engine.base.QVideoInfo;
import jallarix.engine.storyboard.QStoryboard;
import jallarix.utils.QPoint;

import app.engine.TemplateHelper;
import app.engine.clip.ClipHelper;
import app.engine.symbol.BubbleTemplateUtils;
import app.video.size.AspectRatioUtil;
import app.video.size.SizeUtil;

/**
 * Storyboard size utilities.
 */
public class StoryboardSizeUtils {

    /**
     * Get storyboard size.
     */
    public static VeMSize getStoryboardSize(QStoryboard storyboard) {
        if (isStoryboardFlagged(storyboard)) {
            return null;
        }
        return computeStoryboardSize(storyboard);
    }

    /**
     * Computes the size from the theme template if there is one, else from the first clip,
     * limited to the maximum export size.
     */
    public static VeMSize computeStoryboardSize(QStoryboard storyboard) {
        if (storyboard == null) return null;

        VeMSize storedSize = null;
        boolean longStoryboard = StoryboardCoverUtils.isLongStoryboard(storyboard);

        // Only a long storyboard looks for a theme size, using its length value as the template
        // id; with no stream size it may return the default size before the clip is tried.
        if (longStoryboard) {
            long length = StoryboardCoverUtils.getStoryboardLength(storyboard);
            if (length > 0 && !BubbleTemplateUtils.isThemeSizeIgnored(length)) {
                String templateName = TemplateHelper.templateIdToPath(length);
                storedSize = ThemeSizeUtils.getThemeStreamSize(templateName);
                if (storedSize != null) {
                    return storedSize;
                }
                if (BubbleTemplateUtils.usesDefaultThemeSize(length)) {
                    return SizeUtil.createDefaultSize();
                }
            }
        }

        // The size of clip 0 is the only fallback, so without it null is returned.
        storedSize = ClipHelper.getClipSize(storyboard, 0);
        if (storedSize == null) return null;

        VeMSize maxExport = SizeUtil.getMaxExportSize();
        VeMSize aspectSize = AspectRatioUtil.sizeFromRatio(AspectRatioUtil.getAspectRatio(storedSize));

        // A square ratio counts as portrait here.
        boolean isLandscape = aspectSize.width > aspectSize.height;
        boolean needsScale;

        // Scaling is needed when the area exceeds the export area, or when a side exceeds the
        // bounds; a portrait size is checked with width and height exchanged.
        if (aspectSize.width * aspectSize.height > maxExport.width * maxExport.height) {
            needsScale = true;
        } else if (isLandscape) {
            needsScale = aspectSize.width > maxExport.width || aspectSize.height > maxExport.height;
        } else {
            needsScale = aspectSize.height > maxExport.width || aspectSize.width > maxExport.height;
        }

        if (needsScale) {
            // A portrait size is turned landscape before fitting and turned back afterwards, so
            // the fit runs against the bounds in one orientation.
            if (!isLandscape) {
                aspectSize = new VeMSize(aspectSize.height, aspectSize.width);
            }
            aspectSize = SizeUtil.fitSizeInBounds(aspectSize, maxExport);
            if (!isLandscape) {
                aspectSize = new VeMSize(aspectSize.height, aspectSize.width);
            }
        }

        if (longStoryboard) {
            VeMSize maxForAspect = isLandscape
                    ? new VeMSize(maxExport.width, maxExport.height)
                    : new VeMSize(maxExport.height, maxExport.width);

            int scaledWidth = aspectSize.width;
            int scaledHeight = aspectSize.height;

            // The size is widened or heightened to the export ratio without shrinking either side:
            // with bounds 1280x720 and a size of 640x640, the width for height 640 is 1280*640/720
            // = 1137, which is not below 640, so the result is 1137x640.
            int adjustedWidth = maxForAspect.width * aspectSize.height / maxForAspect.height;
            if (adjustedWidth < aspectSize.width) {
                scaledWidth = aspectSize.width;
                scaledHeight = maxForAspect.height * aspectSize.width / maxForAspect.width;
            } else {
                scaledWidth = adjustedWidth;
                scaledHeight = aspectSize.height;
            }

            aspectSize = new VeMSize(scaledWidth, scaledHeight);
        }

        SizeUtil.alignSize(aspectSize);
        return aspectSize;
    }

    /**
     * Get point size (cached in storyboard properties).
     */
    public static VeMSize getStoryboardPointSize(QStoryboard storyboard) {
        if (storyboard == null) return null;

        // A stored QPoint is used first, its x and y becoming width and height.
        Object prop = storyboard.getProperty(16395);
        if (prop instanceof QPoint) {
            QPoint qPoint = (QPoint) prop;
            return new VeMSize(qPoint.x, qPoint.y);
        }

        VeMSize computed = computeStoryboardSize(storyboard);
        // Only a size with both sides positive is stored, so a failed computation is tried again
        // on the next call.
        if (computed != null && computed.height > 0 && computed.width > 0) {
            cacheStoryboardSize(storyboard, computed);
        }
        return computed;
    }

    /**
     * Get storyboard duration.
     */
    public static Long getStoryboardDuration(QStoryboard storyboard) {
        if (storyboard == null) return 0L;
        Object prop = storyboard.getProperty(16394);
        // Any value that is not a Long, a missing one included, reads as 0.
        return (prop instanceof Long) ? (Long) prop : 0L;
    }

    /**
     * Get storyboard video info.
     */
    public static QVideoInfo getStoryboardVideoInfo(QStoryboard storyboard) {
        if (storyboard == null) return null;
        if (storyboard.getDataClip() == null) return null;

        Object prop = storyboard.getProperty(12291);
        return prop == null ? null : (QVideoInfo) prop;
    }

    /**
     * Check if storyboard is flagged; a flagged storyboard reports no size.
     */
    public static boolean isStoryboardFlagged(QStoryboard storyboard) {
        if (storyboard != null) {
            Object prop = storyboard.getProperty(16400);
            if (prop != null) {
                // An unset property means the storyboard is not flagged.
                return (Boolean) prop;
            }
        }
        return false;
    }

    /**
     * Set storyboard flag.
     */
    public static void setStoryboardFlag(QStoryboard storyboard, boolean flag) {
        if (storyboard != null) {
            storyboard.setProperty(16400, flag);
        }
    }

    /**
     * Cache computed size in storyboard.
     */
    public static boolean cacheStoryboardSize(QStoryboard storyboard, VeMSize size) {
        if (size == null || storyboard == null) {
            return false;
        }
        storyboard.setProperty(16395,
                new QPoint(size.width, size.height));
        return true;
    }
}
