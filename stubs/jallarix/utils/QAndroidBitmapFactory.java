/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.utils;

import android.graphics.Bitmap;

public class QAndroidBitmapFactory {
    /** Copies the frame into an Android bitmap (shared with it when the QBitmap was made that way). */
    public static Bitmap createBitmapFromQBitmap(QBitmap qBitmap, boolean share) {
        if (qBitmap == null || qBitmap.isRecycled()) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(qBitmap.width, qBitmap.height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(qBitmap.pixels, 0, qBitmap.width, 0, 0, qBitmap.width, qBitmap.height);
        return bitmap;
    }
}
