/*
 * Records one key frame of a clip's transform: a time, a center point, width and height ratios, a
 * rotation and a relative time. Instances are compared by value through equals and printed through
 * toString. Every field is primitive, so the inherited shallow clone already gives an independent
 * copy.
 */
package com.dordeno.mobile.engine.model.clip;

import androidx.annotation.Keep;

@Keep
public class ClipKeyFrameModel implements Cloneable {
    public int curTime;
    public int centerX;
    public int centerY;
    public float widthRatio;
    public float heightRatio;
    public float rotation;
    /**
     * relativeTime is stored and printed, but equals does not compare it.
     */
    public int relativeTime;

    public ClipKeyFrameModel(int curTime, int centerX, int centerY, float widthRatio, float heightRatio,
                             float rotation, int relativeTime) {
        this.curTime = curTime;
        this.centerX = centerX;
        this.centerY = centerY;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.rotation = rotation;
        this.relativeTime = relativeTime;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Two frames that differ only in relativeTime are equal. The float fields use ==, so a NaN
     * value never matches, not even itself.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClipKeyFrameModel)) {
            return false;
        }

        ClipKeyFrameModel other = (ClipKeyFrameModel) o;
        return other.curTime == this.curTime
                && other.centerX == this.centerX
                && other.centerY == this.centerY
                && other.widthRatio == this.widthRatio
                && other.heightRatio == this.heightRatio
                && other.rotation == this.rotation;
    }

    @Override
    public String toString() {
        return "ClipKeyFrameModel{" +
                "curTime=" + curTime +
                ", centerX=" + centerX +
                ", centerY=" + centerY +
                ", widthRatio=" + widthRatio +
                ", heightRatio=" + heightRatio +
                ", rotation=" + rotation +
                ", relativeTime=" + relativeTime +
                '}';
    }
}
