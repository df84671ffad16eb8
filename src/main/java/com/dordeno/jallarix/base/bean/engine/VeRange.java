package com.dordeno.jallarix.base.bean.engine;

/**
 * A time range in milliseconds: a start position and a length.
 */
public class VeRange implements java.io.Serializable {
    private int mPosition;
    private int mTimeLength;

    public VeRange() {
    }

    public VeRange(int position, int timeLength) {
        this.mPosition = position;
        this.mTimeLength = timeLength;
    }

    public VeRange(VeRange other) {
        if (other != null) {
            this.mPosition = other.mPosition;
            this.mTimeLength = other.mTimeLength;
        }
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int position) {
        this.mPosition = position;
    }

    public int getmTimeLength() {
        return mTimeLength;
    }

    public void setmTimeLength(int timeLength) {
        this.mTimeLength = timeLength;
    }

    /** True when time lies in [position, position + length). */
    public boolean contains(int time) {
        return time >= mPosition && time < mPosition + mTimeLength;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VeRange)) {
            return false;
        }
        VeRange other = (VeRange) o;
        return other.mPosition == mPosition && other.mTimeLength == mTimeLength;
    }

    @Override
    public int hashCode() {
        return 31 * mPosition + mTimeLength;
    }

    @Override
    public String toString() {
        return "[" + mPosition + ", " + mTimeLength + "]";
    }
}
