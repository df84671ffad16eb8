package com.dordeno.mobile.engine.model;

/**
 * Colour picked for an effect's colour sub item (argb channels) and its precision.
 */
public class PrecisionModel implements Cloneable {
    public int[] argb;
    private int precision;

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setArgb(int[] argb) {
        this.argb = argb;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        PrecisionModel copy = (PrecisionModel) super.clone();
        copy.argb = argb == null ? null : argb.clone();
        return copy;
    }
}
