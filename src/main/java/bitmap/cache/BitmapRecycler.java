/*
 * Recycles bitmaps one at a time on a shared background looper. addBitmap queues a bitmap that has
 * not been recycled and posts message 0. Each message recycles the oldest queued bitmap and
 * reposts itself while any remain: 25 ms apart, or 50 ms apart once ten or more are waiting.
 * addBitmap calls ensureStarted, because the handler must exist before anything is posted.
 */
package bitmap.cache;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.effect.helper.CommonThreadHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 
 *  Bitmap Recycler 
 */
public class BitmapRecycler {

    /**
     * The list is synchronized, and additions and removals also hold the class lock.
     */
    public static List<Bitmap> bitmaps = Collections.synchronizedList(new ArrayList());
    public static Handler handler;
    public static HandlerThread thread;

    public static List getBitmaps() {
        return bitmaps;
    }

    /** Ensure Started */
    public static synchronized void ensureStarted() {
        if (thread == null) {
            thread = CommonThreadHolder.getCommonThread();
        }
        if (handler == null) {
            handler = new Handler(thread.getLooper()) {

                @Override
                public void handleMessage(Message message) {
                    BitmapRecycler.recycleNext();
                    // Dropping pending messages keeps one recycle chain running, even when
                    // addBitmap has posted several messages.
                    removeMessages(0);
                    int size = BitmapRecycler.getBitmaps().size();
                    if (size > 0) {
                        sendEmptyMessageDelayed(0, (long) (size >= 10 ? 50 : 25));
                    }
                    super.handleMessage(message);
                }
            };
        }
    }

    public static synchronized void recycleFirst() {
        if (bitmaps.size() == 0) {
            return;
        }
        try {
            // Index 0 is the oldest queued bitmap; a failure while recycling is swallowed so the
            // chain continues.
            bitmaps.remove(0).recycle();
        } catch (Exception ignored) {
        }
    }

    public static void recycleNext() {
        recycleFirst();
    }

    public static synchronized void addBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                ensureStarted();
                bitmaps.add(bitmap);
                handler.sendEmptyMessageDelayed(0, bitmaps.size() > 1 ? 50 : 0);
            }
        }
    }
}
