package com.dordeno.jallarix.base.bean.engine;

/**
 * A width and a height in pixels.
 */
public class VeMSize implements java.io.Serializable {
    public int width;
    public int height;

    public VeMSize() {
    }

    public VeMSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VeMSize)) {
            return false;
        }
        VeMSize other = (VeMSize) o;
        return other.width == width && other.height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
