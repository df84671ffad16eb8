package com.velmetix.egm_base.size;

/** A width and height in pixels. */
public class MSize {

    public int width;
    public int height;

    public MSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
