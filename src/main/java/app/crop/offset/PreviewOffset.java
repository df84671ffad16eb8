/*
 * Holds an immutable pair of a float offset and a non-null PreviewOffsetType, compared by value
 * through equals and hashCode.
 */
package app.crop.offset;

import com.velmetix.crop.bean.PreviewOffsetType;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewOffset {
    public final float offset;
    public final PreviewOffsetType offsetType;

    // 构造函数
    public PreviewOffset(float offset, PreviewOffsetType offsetType) {
        // Throws on a null type, so offsetType is never null once constructed.
        Intrinsics.checkNotNullParameter(offsetType, "offsetType");
        this.offset = offset;
        this.offsetType = offsetType;
    }

    // Getters
    public float getOffset() {
        return this.offset;
    }


    // 自定义equals方法逻辑
    public boolean equals(Object other) {
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // This matches hashCode, which hashes floatToIntBits.
        if (this != other) {
            if (other instanceof PreviewOffset) {
                PreviewOffset that = (PreviewOffset)other;
                if (Float.compare(this.offset, that.offset) == 0 && Intrinsics.areEqual(this.offsetType, that.offsetType)) {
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
        int offsetBits = Float.floatToIntBits(this.offset);
        PreviewOffsetType type = this.offsetType;
        // Since the type is never null, the first branch is always taken. For example, offset 0.0f
        // has bits 0, so the hash is just type.hashCode().
        return offsetBits * 31 + (type != null ? type.hashCode() : 0);
    }

    // 自定义toString方法
    public String toString() {
        return "PreviewOffset(offset=" + this.offset + ", offsetType=" + this.offsetType + ")";
    }


}
