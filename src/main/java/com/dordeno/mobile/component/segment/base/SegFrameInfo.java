/*
 * Converts between Android Bitmaps and a plain frame record of raw pixel bytes, size, a numeric
 * format code and row stride. bitmap2FrameInfo copies the pixels out and picks the code.
 * frameInfo2Bitmap rebuilds a Bitmap, choosing ALPHA_8 only for code 9 and ARGB_8888 otherwise.
 */
package com.dordeno.mobile.component.segment.base;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * @data 分割结果数据, 包括分割结果和数据宽度等信息
 */
public class SegFrameInfo {
    public byte[] mData;
    public int mWidth;
    public int mHeight;
    public int mFormat;
    public int mStride;

    public static SegFrameInfo bitmap2FrameInfo(Bitmap bitmap, boolean isALPHA_8) {
        try {
            SegFrameInfo frameInfo = new SegFrameInfo();
            // getByteCount equals rowBytes times height, so mData keeps any row padding and
            // mStride records it.
            ByteBuffer buffer = ByteBuffer.allocate( bitmap.getByteCount() );
            bitmap.copyPixelsToBuffer( buffer );
            frameInfo.mData = buffer.array();
            frameInfo.mWidth = bitmap.getWidth();
            frameInfo.mHeight = bitmap.getHeight();
            // isALPHA_8 forces code 11 whatever the bitmap's config. Otherwise an ALPHA_8 bitmap
            // gets 9 and any other config gets 2.
            if(isALPHA_8){
                frameInfo.mFormat = 11;
            }else {
                frameInfo.mFormat = (bitmap.getConfig() == Bitmap.Config.ALPHA_8)? 9 : 2;
            }
            frameInfo.mStride = bitmap.getRowBytes();
            return frameInfo;
        } catch (Throwable err) {
            err.printStackTrace();
        }
        return null;
    }

    public static Bitmap frameInfo2Bitmap(SegFrameInfo info) {
        if (info == null || info.mData == null) {
            return null;
        }
        Bitmap bmp = null;
        try {
            // Codes 2 and 11 both map to ARGB_8888. A 100x50 frame therefore needs 20000 bytes in
            // mData. copyPixelsFromBuffer throws if the data is shorter, and the catch below turns
            // that into null.
            bmp = Bitmap.createBitmap( info.mWidth, info.mHeight, (info.mFormat == 9)?Bitmap.Config.ALPHA_8 : Bitmap.Config.ARGB_8888 );
            ByteBuffer buffer = ByteBuffer.wrap( info.mData );
            bmp.copyPixelsFromBuffer( buffer );
            ((Buffer) buffer).position(0);
        } catch (Throwable err) {
            err.printStackTrace();
            return null;
        }
        return bmp;
    }
}
