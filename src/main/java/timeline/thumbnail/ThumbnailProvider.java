/*
 * Contract for resolving, caching and supplying thumbnail bitmaps for a source at a time, plus a
 * default bitmap.
 */
package timeline.thumbnail;

import android.graphics.Bitmap;

import thumbnail.source.ThumbnailSource;

public interface ThumbnailProvider {

    void removeCache(String key);

    long getFrameTime(ThumbnailSource source, long t);

    Bitmap getBitmap(ThumbnailSource source, long time);

    Bitmap getDefaultBitmap();

    Bitmap getBitmapAt(int index);
}
