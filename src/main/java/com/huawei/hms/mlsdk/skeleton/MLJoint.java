/*
 * Holds one detected body joint as an immutable value: its x and y position, an integer type code
 * and a score. The TYPE_ constants name the joint codes 101 to 114 that callers compare against
 * getType. The fields are public and final, and getters return them unchanged. equals and hashCode
 * both use all four fields, so two joints count as equal only when position, type and score all
 * match.
 */
package com.huawei.hms.mlsdk.skeleton;

import com.huawei.hms.common.util.Objects;
import com.huawei.hms.ml.common.utils.KeepOriginal;

public class MLJoint {
    /**
     * Constants are the codes that MLSkeleton.getJointPoint compares against each joint's type.
     */
    @KeepOriginal
    public static final int TYPE_HEAD_TOP = 113;
    @KeepOriginal
    public static final int TYPE_LEFT_ANKLE = 112;
    @KeepOriginal
    public static final int TYPE_LEFT_ELBOW = 105;
    @KeepOriginal
    public static final int TYPE_LEFT_HIP = 110;
    @KeepOriginal
    public static final int TYPE_LEFT_KNEE = 111;
    @KeepOriginal
    public static final int TYPE_LEFT_SHOULDER = 104;
    @KeepOriginal
    public static final int TYPE_LEFT_WRIST = 106;
    @KeepOriginal
    public static final int TYPE_NECK = 114;
    @KeepOriginal
    public static final int TYPE_RIGHT_ANKLE = 109;
    @KeepOriginal
    public static final int TYPE_RIGHT_ELBOW = 102;
    @KeepOriginal
    public static final int TYPE_RIGHT_HIP = 107;
    @KeepOriginal
    public static final int TYPE_RIGHT_KNEE = 108;
    @KeepOriginal
    public static final int TYPE_RIGHT_SHOULDER = 101;
    @KeepOriginal
    public static final int TYPE_RIGHT_WRIST = 103;

    /**
     * Set once in the constructor; readable directly or through the matching getters.
     */
    public final float pointX;
    public final float pointY;
    public final int type;
    public final float score;

    public MLJoint(float pointX, float pointY, int type, float score) {
        this.pointX = pointX;
        this.pointY = pointY;
        this.type = type;
        this.score = score;
    }

    @Override
    @KeepOriginal
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof is false for null and for other classes, so both return false here.
        if (!(obj instanceof MLJoint)) {
            return false;
        }
        MLJoint mLJoint = (MLJoint) obj;
        // Compares all four fields, the same set hashCode uses.
        return Objects.equal(this.pointX, mLJoint.getPointX()) && Objects.equal(this.pointY, mLJoint.getPointY()) && Objects.equal(this.type, mLJoint.getType()) && Objects.equal(this.score, mLJoint.getScore());
    }

    @KeepOriginal
    public float getPointX() {
        return this.pointX;
    }

    @KeepOriginal
    public float getPointY() {
        return this.pointY;
    }

    @KeepOriginal
    public float getScore() {
        return this.score;
    }

    @KeepOriginal
    public int getType() {
        return this.type;
    }

    @Override
    @KeepOriginal
    public int hashCode() {
        // Hashes the same four fields equals compares, so equal joints give equal hash codes.
        return Objects.hashCode(this.pointX, this.pointY, this.type, this.score);
    }
}
