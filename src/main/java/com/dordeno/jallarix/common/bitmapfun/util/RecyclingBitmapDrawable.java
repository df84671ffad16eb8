/*
 * Wraps a bitmap in a drawable that counts how many caches and how many displays hold it. Once
 * both counts are at or below zero, and it has been shown at least once, it passes the bitmap to
 * BitmapRecycler. setIsCached and setIsDisplayed change the counts under the object's lock and
 * then call recycleIfUnused. After that, isBitmapAvailable returns false and draw paints nothing.
 */
package com.dordeno.jallarix.common.bitmapfun.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import bitmap.cache.BitmapRecycler;

public class RecyclingBitmapDrawable extends BitmapDrawable {
    public int cacheCount = 0;
    public int displayCount = 0;
    public boolean hasBeenDisplayed;
    public boolean recycled = false;

    public RecyclingBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    public final synchronized void recycleIfUnused() {
        // A bitmap that was cached but never displayed is kept even at zero counts, because
        // hasBeenDisplayed is still false.
        if (this.cacheCount <= 0 && this.displayCount <= 0 && this.hasBeenDisplayed && isBitmapAvailable()) {
            Bitmap bitmap = getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                BitmapRecycler.addBitmap(bitmap);
                // From here on isBitmapAvailable returns false, whatever state the bitmap itself
                // is in.
                this.recycled = true;
            }
        }
    }

    public final synchronized boolean isBitmapAvailable() {
        if (this.recycled) {
            return false;
        }
        Bitmap bitmap = getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }

    @Override
    public void draw(Canvas canvas) {
        if (isBitmapAvailable()) {
            super.draw(canvas);
        }
    }

    public void setIsCached(boolean isCached) {
        synchronized (this) {
            if (isCached) {
                this.cacheCount++;
            } else {
                this.cacheCount--;
            }
        }
        // Called after the block ends. recycleIfUnused takes the same lock, so it sees the updated
        // count.
        recycleIfUnused();
    }

    public void setIsDisplayed(boolean isDisplayed) {
        synchronized (this) {
            if (isDisplayed) {
                this.displayCount++;
                this.hasBeenDisplayed = true;
            } else {
                this.displayCount--;
            }
        }
        recycleIfUnused();
    }
}
