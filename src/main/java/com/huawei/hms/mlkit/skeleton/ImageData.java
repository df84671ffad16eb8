/*
 * Carries one image frame's raw bytes, size and rotation, and is the image type
 * SkeletonDetectionJNI.skeletonDetect takes. The static create rejects null data. The constructor
 * always records format 17.
 */
package com.huawei.hms.mlkit.skeleton;

import android.graphics.Bitmap;

import com.huawei.hms.ml.common.utils.KeepOriginal;

import java.util.Arrays;

public class ImageData {
    /**
     * Stays null unless assigned through this public field, since the constructor never sets it.
     */
    public Bitmap bitmap;

    public byte[] buffer;
    public int format;
    public int height;
    /**
     * Stored as given, with no range check; create passes it through unchanged as well.
     */
    public int rotation;
    public int width;

    public ImageData(byte[] data, int width, int height, int rotation) {
        this.buffer = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        // 17 is the NV21 image format
        this.format = 17;
    }

    /**
     * Returns null instead of an object when data is null, so callers must check the result.
     * Width, height and rotation are not validated.
     */
    public static ImageData create(byte[] data, int width, int height, int rotation) {
        if (data == null) {
            return null;
        }
        return new ImageData(data, width, height, rotation);
    }

    @KeepOriginal
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    @KeepOriginal
    public byte[] getBuffer() {
        // Returns a copy, so changes to the returned array leave this frame's bytes untouched. A
        // null buffer yields an empty array rather than null.
        byte[] buffer = this.buffer;
        if (buffer == null) {
            return new byte[0];
        }
        return Arrays.copyOf(buffer, buffer.length);
    }

    @KeepOriginal
    public int getFormat() {
        return this.format;
    }

    @KeepOriginal
    public int getHeight() {
        return this.height;
    }

    @KeepOriginal
    public int getRotation() {
        return this.rotation;
    }

    @KeepOriginal
    public int getWidth() {
        return this.width;
    }
}
