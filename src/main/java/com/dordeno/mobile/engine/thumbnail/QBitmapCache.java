/*
 * Keeps one blank 32-bit ARGB bitmap together with the width and height it was made for, so it can
 * be reused across draws. createInstance rebuilds the bitmap only when the requested size differs,
 * and release drops the reference.
 */
package com.dordeno.mobile.engine.thumbnail;

import androidx.annotation.Keep;

import jallarix.utils.QBitmap;
import jallarix.utils.QBitmapFactory;
import jallarix.utils.QColorSpace;

@Keep
public class QBitmapCache {

    public  QBitmap mQBitmap = null;
    public int   mWidth = 0;
    public int   mHeight = 0;

    public  QBitmapCache(int width, int height ) {
        this .mWidth = width;
        this .mHeight = height;
        this .mQBitmap = QBitmapFactory.createQBitmapBlank (width, height, QColorSpace.QPAF_RGB32_A8R8G8B8 );
    }

    public boolean createInstance (int width, int height ) {
        // Same size as the current bitmap: returns false and keeps the existing bitmap, so the
        // caller can tell that no new one was made.
        if  (width == mWidth && height == mHeight )
            return  false ;
        if  (mQBitmap != null ) {
            mQBitmap = null ;
        }
        mWidth = width;
        mHeight = height;
        mQBitmap = QBitmapFactory.createQBitmapBlank (width, height, QColorSpace.QPAF_RGB32_A8R8G8B8 );
        return  true ;
    }

    public QBitmap getmQBitmap () {
        return  mQBitmap;
    }

    public void release () {
        if  (mQBitmap != null ) {
            mQBitmap = null ;
        }
    }

    public void setmQBitmap (QBitmap mQBitmap) {
        this .mQBitmap = mQBitmap;
    }
}
