/*
 * Moves pixels between an Android Bitmap and a frame record holding the raw bytes, width, height,
 * format code and row stride. Encoding picks code 11, 9 or 2. Decoding treats only 9 as
 * single-channel and everything else as ARGB_8888.
 */
package com.dordeno.mobile.component.skeleton.base;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * @data 帧数据, 包括图像数据和宽高等信息
 */
public class SkeletonFrameInfo {
    public byte[] mData;
    public int mWidth;
    public int mHeight;
    public int mFormat;
    public int mStride;

    public static SkeletonFrameInfo bitmap2FrameInfo(Bitmap bitmap, boolean isALPHA_8) {
        try {
            SkeletonFrameInfo frameInfo = new SkeletonFrameInfo();
            // The buffer is rowBytes times height, matching copyPixelsToBuffer's need, so padded
            // rows are kept and mStride describes them.
            ByteBuffer buffer = ByteBuffer.allocate( bitmap.getByteCount() );
            bitmap.copyPixelsToBuffer( buffer );
            frameInfo.mData = buffer.array();
            frameInfo.mWidth = bitmap.getWidth();
            frameInfo.mHeight = bitmap.getHeight();
            // When isALPHA_8 is true the bitmap's own config is ignored. Otherwise ALPHA_8 gives 9
            // and every other config gives 2.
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

    public static Bitmap frameInfo2Bitmap(SkeletonFrameInfo info) {
        if (info == null || info.mData == null) {
            return null;
        }
        Bitmap bmp = null;
        try {
            // A frame of code 11 or 2 decodes as ARGB_8888. For example, 64x64 needs 16384 bytes,
            // and fewer makes the copy throw, so the result is null.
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
