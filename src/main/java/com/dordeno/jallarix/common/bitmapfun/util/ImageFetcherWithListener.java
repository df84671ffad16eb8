/*
 * Stores thumbnails delivered by an ImageWorker callback in the fetcher's image cache and returns
 * them, resizing them first unless the key is an HTTP URL. It also keeps two optional worker
 * references that get the same exit-early flag whenever it is set on this fetcher.
 */
package com.dordeno.jallarix.common.bitmapfun.util;

import android.content.Context;
import android.graphics.Bitmap;

import bitmap.cache.DiskBitmapCache;

public class ImageFetcherWithListener extends ImageFetcher implements ImageWorker.ImageWorkerListener {
    public ImageWorker primaryWorker = null;
    public ImageWorker secondaryWorker = null;

    public ImageFetcherWithListener(Context context, int i, int i2) {
        super(context, i, i2);
    }

    @Override
    public Bitmap onGetThumbnailReady(Object obj, Bitmap bitmap) {
        // A missing cache or a null or recycled bitmap gives null, so nothing unusable is cached.
        if (mImageCache == null || bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // HTTP URL keys keep the bitmap as delivered; other keys are scaled by
        // Utils.convertToReqSize to this fetcher's width, height and fit mode.
        Bitmap convertToReqSize = DiskBitmapCache.isHttpUrl(String.valueOf(obj)) ? bitmap : Utils.convertToReqSize(bitmap, mImageWidth, mImageHeight, mThumbFitMode);
        if (convertToReqSize == null) {
            return null;
        }
        mImageCache.addBitmapToCache(String.valueOf(obj), convertToReqSize);
        return convertToReqSize;
    }

    @Override
    public synchronized void setExitTasksEarly(boolean z) {
        if (this.primaryWorker != null) {
            this.primaryWorker.setExitTasksEarly(z);
        }

        if (this.secondaryWorker != null) {
            this.secondaryWorker.setExitTasksEarly(z);
        }

        super.setExitTasksEarly(z);
    }
}
