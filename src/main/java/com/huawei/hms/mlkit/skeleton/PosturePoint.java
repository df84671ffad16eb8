/*
 * Describes one keypoint as an integer type, a float score and a PointF position, all set once in
 * the constructor. Note that the constructor's argument order is type, score, point.
 */
package com.huawei.hms.mlkit.skeleton;

import android.graphics.PointF;

import com.huawei.hms.ml.common.utils.KeepOriginal;

public class PosturePoint {
    public PointF point;
    public float score;
    public int type;

    public PosturePoint(int type, float score, PointF point) {
        this.type = type;
        this.score = score;
        this.point = point;
    }

    @KeepOriginal
    public PointF getPoint() {
        return this.point;
    }

    @KeepOriginal
    public float getScore() {
        return this.score;
    }

    @KeepOriginal
    public int getType() {
        return this.type;
    }
}
