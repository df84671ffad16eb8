/*
 * Immutable pair of progress and position with value equality, so equal instances compare and hash
 * alike.
 */
package material.progress;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProgressVO {
    public final int position;
    public final int progress;

    public ProgressVO() {
        // Mask 3 applies both defaults, giving progress 0 and position -1, not position 0.
        this(0, 0, 3, null);
    }

    /**
     * Arguments come progress first, then position, the reverse of the order the fields are
     * declared in.
     */
    public ProgressVO(int progress, int position) {
        this.progress = progress;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance short-circuits to true; otherwise both fields must match.
        if (this != obj) {
            if (obj instanceof ProgressVO) {
                ProgressVO progressVO = (ProgressVO) obj;
                if (this.progress == progressVO.progress && this.position == progressVO.position) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int getProgress() {
        return this.progress;
    }

    @Override
    public int hashCode() {
        // Example: progress 5 and position 2 hash to 157; equal pairs always get equal hashes.
        return (this.progress * 31) + this.position;
    }

    @Override
    public String toString() {
        return "ProgressVO(progress=" + this.progress + ", position=" + this.position + ")";
    }

    // Mask bits 1 and 2 select the defaults: progress 0, position -1.
    public ProgressVO(int progress, int position, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : progress, (mask & 2) != 0 ? -1 : position);
    }
}
