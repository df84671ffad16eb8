/*
 * Holds a media item's resolution, rotation in degrees, crop flag and time range, with a copy
 * constructor for taking an independent snapshot.
 */
package com.dordeno.mobile.engine.entity;

import androidx.annotation.Keep;

import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.dordeno.jallarix.base.bean.engine.VeRange;

@Keep
public class MediaEditState {

    //宽高
    public VeMSize mResolution = null;

    //旋转角度
    public int mRotate = 0;
    //是否裁剪
    public boolean isCrop = false;

    public VeRange mVeRange = new VeRange();

    public MediaEditState() {

    }

    /**
     * Both dimensions read 0 while no resolution is set.
     */
    public int getHeight() {
        return mResolution != null ? mResolution.height : 0;
    }

    public int getWidth() {
        return mResolution != null ? mResolution.width : 0;
    }

    public VeMSize getmResolution() {
        return mResolution;
    }

    public int getmRotate() {
        return mRotate;
    }


    public boolean isCrop() {
        return isCrop;
    }

    /**
     * Integer division by 90 makes 90–179 and 270–359 count as quarter turns that swap width and
     * height; negative angles give false.
     */
    public boolean isRotateResolution() {
        int rotateOff = mRotate / 90;
        return (rotateOff == 1) || (rotateOff == 3);
    }

    /**
     * A square or unset resolution is not vertical.
     */
    public boolean isVerticalVideo() {
        return mResolution == null ? false : (mResolution.width < mResolution.height);
    }

    /**
     * Steps 0, 90, 180, 270, then back to 0; a value off the 90 steps keeps its offset, so 45
     * becomes 135.
     */
    public int rotateOnce() {
        mRotate = (mRotate + 90) % 360;
        return mRotate;
    }

    public void setCrop(boolean crop) {
        isCrop = crop;
    }

    public void setmResolution(VeMSize mResolution) {
        this.mResolution = mResolution;
    }

    public void setmRotate(int mRotate) {
        this.mRotate = mRotate;
    }

    @Override
    public String toString() {
        return mResolution == null ? super.toString() : ("width=" + mResolution.width + ";height=" + mResolution.height);
    }

    /**
     * A null source leaves the defaults; the resolution is rebuilt as a new VeMSize and the range
     * copied field by field into this object's own VeRange.
     */
    public MediaEditState(MediaEditState srcState) {
        if (srcState != null) {
            if (srcState.mResolution != null) {
                this.mResolution = new VeMSize(srcState.mResolution.width, srcState.mResolution.height);
            }
            this.mRotate = srcState.mRotate;
            this.isCrop = srcState.isCrop;
            this.mVeRange.setmPosition(srcState.mVeRange.getmPosition());
            this.mVeRange.setmTimeLength(srcState.mVeRange.getmTimeLength());
        }
    }

}
