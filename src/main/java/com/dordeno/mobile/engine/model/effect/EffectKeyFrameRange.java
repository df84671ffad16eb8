package com.dordeno.mobile.engine.model.effect;

import android.graphics.Rect;

import jallarix.engine.clip.QKeyFrameMaskData;

/**
 * A keyframe of an effect: curTime on the timeline, relativeTime from the effect's start, the
 * centre (engine space), size ratios against keyFrameRect, rotation and an optional mask value.
 */
public class EffectKeyFrameRange implements Cloneable {
    public int curTime;
    public int relativeTime;
    public int centerX;
    public int centerY;
    public float widthRatio;
    public float heightRatio;
    public float scalePercent = 1f;
    public int rotation;
    public boolean select;
    public Rect keyFrameRect;
    public QKeyFrameMaskData.Value maskDataValue;

    public EffectKeyFrameRange() {
    }

    public EffectKeyFrameRange(int curTime, int centerX, int centerY, float widthRatio, float heightRatio, int rotation, int relativeTime) {
        this.curTime = curTime;
        this.centerX = centerX;
        this.centerY = centerY;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.rotation = rotation;
        this.relativeTime = relativeTime;
    }

    public EffectKeyFrameRange(int relativeTime, int curTime, int centerX, int centerY, float widthRatio, float heightRatio,
                               float scalePercent, QKeyFrameMaskData.Value maskDataValue, int rotation) {
        this(curTime, centerX, centerY, widthRatio, heightRatio, rotation, relativeTime);
        this.scalePercent = scalePercent;
        this.maskDataValue = maskDataValue;
    }

    public void save(EffectKeyFrameRange other) {
        if (other == null) {
            return;
        }
        curTime = other.curTime;
        relativeTime = other.relativeTime;
        centerX = other.centerX;
        centerY = other.centerY;
        widthRatio = other.widthRatio;
        heightRatio = other.heightRatio;
        scalePercent = other.scalePercent;
        rotation = other.rotation;
        select = other.select;
        keyFrameRect = other.keyFrameRect == null ? null : new Rect(other.keyFrameRect);
        maskDataValue = other.maskDataValue;
    }

    @Override
    public EffectKeyFrameRange clone() throws CloneNotSupportedException {
        EffectKeyFrameRange copy = (EffectKeyFrameRange) super.clone();
        copy.keyFrameRect = keyFrameRect == null ? null : new Rect(keyFrameRect);
        return copy;
    }
}
