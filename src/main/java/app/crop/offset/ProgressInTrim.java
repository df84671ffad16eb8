/*
 * Holds an immutable pair of a float trim progress and a non-null ProgressInTrimType, compared by
 * value through equals and hashCode.
 */
package app.crop.offset;

import com.velmetix.crop.bean.ProgressInTrimType;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressInTrim {
    public final float progress;
    public final ProgressInTrimType progressType;

    // 构造函数
    public ProgressInTrim(float progress, ProgressInTrimType progressType) {
        // Throws on a null type, so progressType is never null after construction.
        Intrinsics.checkNotNullParameter(progressType, "progressType");
        this.progress = progress;
        this.progressType = progressType;
    }

    // Getters
    public float getProgress() {
        return this.progress;
    }


    // 自定义equals方法逻辑
    public boolean equals(Object other) {
        // Float.compare makes NaN equal to itself and tells 0.0f apart from -0.0f, which keeps
        // equals consistent with the floatToIntBits hash below.
        if (this != other) {
            if (other instanceof ProgressInTrim) {
                ProgressInTrim that = (ProgressInTrim)other;
                if (Float.compare(this.progress, that.progress) == 0 && Intrinsics.areEqual(this.progressType, that.progressType)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    // 自定义hashCode方法逻辑
    public int hashCode() {
        int progressBits = Float.floatToIntBits(this.progress);
        ProgressInTrimType type = this.progressType;
        // The null branch is never taken because of the constructor check. For example, progress
        // 0.0f gives 0 * 31 + type.hashCode().
        return progressBits * 31 + (type != null ? type.hashCode() : 0);
    }

    // 自定义toString方法
    public String toString() {
        return "ProgressInTrim(progress=" + this.progress + ", progressType=" + this.progressType + ")";
    }
}
