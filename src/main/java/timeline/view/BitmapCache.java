/*
 * Loads drawable resources as bitmaps and caches them by resource id, so repeated requests return
 * the same Bitmap object. getBitmap checks the SparseArray first. On a miss it calls loadBitmap,
 * stores a non-null result and adds its size to totalBytes; a hit adds to reusedBytes instead.
 * Nothing here removes entries, so the cache grows with each distinct id.
 */
package timeline.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public class BitmapCache {
    public Context context;
    public SparseArray<Bitmap> bitmapSparseArray = new SparseArray<>();
    public long totalBytes = 0 ;
    public long reusedBytes;


    public BitmapCache(Context context) {
        this.context = context;
    }

    /**
     * A bitmap drawable gives its own bitmap. A vector drawable is drawn at its intrinsic size
     * into a new ARGB_8888 bitmap. Any other drawable type gives null.
     */
    public static Bitmap loadBitmap(final Context context, int res) {
        final Drawable drawable = ContextCompat.getDrawable(context, res);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat) {
            final Bitmap bitmap =
                    Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
        return null;
    }
    public Bitmap getBitmap(int id) {

        Bitmap target = null;
        // A null from loadBitmap is not stored, so that id is loaded again on every call.
        if (bitmapSparseArray.get(id) != null) {
            target = bitmapSparseArray.get(id);
            reusedBytes += target.getByteCount();
            String cacheInfo = "hit cache total=" + bytesToMb(totalBytes) + "MB,save=" + bytesToMb(reusedBytes) + "MB";
        } else {
            target = loadBitmap(context, id);
            if (target != null) {
                bitmapSparseArray.put(id, target);
                totalBytes +=target.getByteCount();
                String cacheInfo = "new bitmap total=" + bytesToMb(totalBytes)+"MB,save="+bytesToMb(reusedBytes)+"MB";
            }
        }
        return target;
    }
    public final float bytesToMb(long bytes) {
        // Divides by 1024*1024. The multiply by 1000 before the long divisions keeps about three
        // decimals: 1500000 bytes gives 1500000000/1024/1024 = 1430, and 1430/1000f = 1.43.
        return 1L*bytes * 1000 / 1024/1024 / 1000f;
    }

}
