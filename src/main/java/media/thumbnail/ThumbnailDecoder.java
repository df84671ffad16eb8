/*
 * Renders one frame of an animated source into an Android Bitmap at a bounded, rounded size.
 * decodeAnimatedFrame caps the requested size and rounds both sides. It then reuses or resizes one
 * static QBitmapCache, has the engine draw the frame into the cache's QBitmap, and converts that
 * into a Bitmap, returning null on any failure.
 */
package media.thumbnail;

import android.graphics.Bitmap;

import com.dordeno.mobile.engine.thumbnail.QBitmapCache;
import com.dordeno.jallarix.base.bean.engine.VeMSize;

import app.engine.EngineFacade;
import app.video.size.Logger;
import app.video.size.SizeUtil;

import jallarix.engine.base.QUtils;
import jallarix.utils.QAndroidBitmapFactory;
import jallarix.utils.QBitmap;

/**
 * Utilities for thumbnail generation.
 */
public class ThumbnailDecoder {

    /**
     * One cache is shared by every call, and each later call resizes it to the current thumbnail
     * size before use.
     */
    public static volatile QBitmapCache bitmapCache;

    public static Bitmap decodeAnimatedFrame(String videoPath, int frameIndex, float thumbWidth, float thumbHeight) {
        long beginTime = System.currentTimeMillis();
        if (thumbWidth <= 0 || thumbHeight <= 0) {
            return null;
        }
        // Areas above 921600 pixels are fitted into 720x1280, so a 1080x1920 request (2073600
        // pixels) takes this path.
        if (thumbWidth * thumbHeight > 720 * 1280) {
            VeMSize bigSize = new VeMSize(720, 1280);
            VeMSize thumbSize = new VeMSize((int) thumbWidth, (int) thumbHeight);
            thumbSize = SizeUtil.fitSizeInBounds(thumbSize, bigSize);
            thumbWidth = thumbSize.width;
            thumbHeight = thumbSize.height;
        }
        thumbWidth = SizeUtil.roundToMultiple((int) thumbWidth, 4);
        thumbHeight = SizeUtil.roundToMultiple((int) thumbHeight, 4);
        if (bitmapCache == null) {
            bitmapCache = new QBitmapCache((int) thumbWidth, (int) thumbHeight);
        } else {
            bitmapCache.createInstance((int) thumbWidth, (int) thumbHeight);
        }
        QBitmap qBitmap = bitmapCache.getmQBitmap();
        if (qBitmap == null) {
            return null;
        }
        int result = QUtils.getAnimatedFrameBitmap(EngineFacade.getEngine(), videoPath, frameIndex, qBitmap);
        // Any nonzero engine result yields null rather than a partial bitmap.
        if (result != 0) {
            return null;
        }
        Bitmap tmp = QAndroidBitmapFactory.createBitmapFromQBitmap(qBitmap, false);
        long endTime = System.currentTimeMillis();
        Logger.log("XYSDKEffectThumbUtil", "Alex decode time = " + (endTime - beginTime));
        return tmp;
    }
}
