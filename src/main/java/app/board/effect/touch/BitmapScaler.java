/*
 * Decodes a drawable resource through the application's resources and returns it scaled, with
 * filtering, to exactly the given width and height, without keeping the aspect ratio.
 */
package app.board.effect.touch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.util2.AppUtils;

public class BitmapScaler {

    public static Bitmap loadScaledBitmap(int resourceId, int targetWidth, int targetHeight) {
        Bitmap originalBitmap = BitmapFactory.decodeResource(AppUtils.getApplication().getResources(), resourceId);
        return Bitmap.createScaledBitmap(originalBitmap, (int) targetWidth, (int) targetHeight, true);
    }
}
