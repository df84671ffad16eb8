/*
 * Sets up and reads clip thumbnails through the engine clip. createThumbnailManager takes the
 * thumbnail size from the clip's video info and uses fitRectInside only for scene clips.
 * getThumbnailFrame fetches a keyframe for scene clips and a plain thumbnail for other clips. Bad
 * input returns code 2, and a throwable while reading a frame returns 1044482.
 */
package app.effect.convert;

import android.graphics.Rect;

import com.dordeno.jallarix.base.bean.engine.VeMSize;

import jallarix.engine.base.QVideoInfo;
import jallarix.engine.clip.QClip;
import jallarix.engine.clip.QSceneClip;
import jallarix.utils.QBitmap;

import app.video.size.Logger;
import app.video.size.SizeUtil;

/**
 * Thumbnail and keyframe utilities.
 */
public class ThumbnailUtils {

    /**
     * Create thumbnail manager for clip.
     */
    public static int createThumbnailManager(QClip clip, int maxW, int maxH, int quality,
                                             boolean opaque, boolean useHardware) {
        if (clip == null || maxW <= 0 || maxH <= 0) {
            return 2;
        }

        Integer clipType = (Integer) clip.getProperty(12289);
        if (clipType == null) return 2;

        // Only a scene clip is scaled to the requested box; other clips keep the full size from
        // video info fields 3 and 4.
        boolean isSceneClip = (2 == clipType);
        QVideoInfo videoInfo = (QVideoInfo) clip.getProperty(12291);

        Rect originalRect = new Rect(0, 0, videoInfo.get(3),
                videoInfo.get(4));
        Rect targetRect = new Rect(0, 0, maxW, maxH);

        Rect scaledRect = fitRectInside(originalRect, targetRect);

        // Each side is the smaller of the original and the covering rect, so a scene-clip
        // thumbnail never exceeds its source.
        int thumbWidth = isSceneClip
                ? Math.min(originalRect.width(), scaledRect.width())
                : videoInfo.get(3);
        int thumbHeight = isSceneClip
                ? Math.min(originalRect.height(), scaledRect.height())
                : videoInfo.get(4);

        int alignedW = SizeUtil.roundToMultiple(thumbWidth, 4);
        int alignedH = SizeUtil.roundToMultiple(thumbHeight, 4);

        if (opaque) {
            return clip.createThumbnailManager(alignedW, alignedH, quality, true, useHardware);
        }
        return clip.createThumbnailManager(alignedW, alignedH, quality, useHardware);
    }

    /**
     * Get thumbnail frame onto bitmap.
     */
    public static int getThumbnailFrame(QClip clip, QBitmap bitmap, int position, boolean async) {
        if (clip == null || bitmap == null) {
            return 2;
        }
        try {
            if (clip instanceof QSceneClip) {
                return clip.getKeyframe(bitmap, position, async, 2);
            } else {
                return clip.getThumbnail(bitmap, position, async);
            }
        } catch (Throwable t) {
            Logger.error("QEThumbnailUtils", "exception:" + t.getMessage());
            return 1044482;
        }
    }

    /**
     * Scale a rect with the source's aspect so that it covers the bounds, centred on them,
     * with even sides of at least 2.
     */
    public static Rect fitRectInside(Rect source, Rect bounds) {
        if (source == null || source.width() <= 0 || source.height() <= 0) {
            return source;
        }

        Rect result = new Rect(0, 0, bounds.width(), bounds.height());

        // Cross-multiplying compares aspect ratios without dividing: a wider source keeps the
        // bounds' height and stretches the width, otherwise the width is kept, so the result
        // covers the bounds.
        if (source.width() * bounds.height() > bounds.width() * source.height()) {
            result.right = (source.width() * bounds.height()) / source.height();
        } else {
            result.bottom = (source.height() * bounds.width()) / source.width();
        }

        // dx and dy are zero or negative, so centring shifts the rect left or up: a 200x100 source
        // in 100x100 bounds gets right 200, dx -100, and spans -50 to 150.
        int dx = bounds.width() - result.width();
        int dy = bounds.height() - result.height();

        result.left += dx / 2;
        result.right += dx / 2;
        result.top += dy / 2;
        result.bottom += dy / 2;

        if (result.width() < 2) result.right = 2;
        if (result.height() < 2) result.bottom = 2;

        if (result.width() % 2 != 0) result.right++;
        if (result.height() % 2 != 0) result.bottom++;

        return result;
    }

    /**
     * Calculate thumbnail size (at most 409600 pixels, aligned to 4).
     */
    public static VeMSize calcThumbSize(int width, int height) {
        // The divisor grows by one until the area fits: 1280x720 is 921600 pixels, and at scale 2
        // it is 640x360 = 230400, which fits and stays 640x360 after the two low bits are cleared.
        int scale = 1;
        while (true) {
            int scaledW = width / scale;
            int scaledH = height / scale;
            if (scaledW * scaledH <= 409600) {
                return new VeMSize((scaledW >> 2) << 2, (scaledH >> 2) << 2);
            }
            scale++;
        }
    }
}
