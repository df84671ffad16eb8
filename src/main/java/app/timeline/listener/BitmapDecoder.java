/*
 * Decodes one frame of a picture or animated file at a given time and returns it as a mutable
 * RGB_565 copy. A nonzero time is first wrapped into the animation's length, which the engine
 * reports. If the engine gives no frame info, the method returns null.
 */
package app.timeline.listener;

import android.graphics.Bitmap;

import app.engine.EngineFacade;
import media.thumbnail.ThumbnailDecoder;
import jallarix.engine.base.QStyle;
import jallarix.engine.base.QUtils;
import jallarix.utils.QSize;

public class BitmapDecoder {

    public static Bitmap decodePicture(String path, float width, float height, int duration) {
        long startTime = System.currentTimeMillis();
        Bitmap bitmap = null;
        QStyle.QAnimatedFrameTemplateInfo tempInfo = null;
        if (duration != 0) {
            try {
                // A StackOverflowError from the engine query is swallowed, which leaves the info
                // null, so the method returns null.
                tempInfo = QUtils.getAnimatedFrameInfo(EngineFacade.getEngine(), path, new QSize(480, 480));
            } catch (StackOverflowError ignored) {
            }
            if (tempInfo == null) {
                return null;
            }
            // Wraps the requested time into one loop of the animation, e.g. 2500 with an animation
            // length of 1000 gives 500.
            duration = duration % tempInfo.duration;
        }
        bitmap = ThumbnailDecoder.decodeAnimatedFrame(path, duration, width, height);
        long copyStartTime = System.currentTimeMillis();
        if (bitmap != null) {
            bitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        }
        long endTime = System.currentTimeMillis();
        String processInfo = "Robin decode pic time = " + (endTime - startTime) + "ms,copy=" + (endTime - copyStartTime) + "ms";
        return bitmap;
    }
}
