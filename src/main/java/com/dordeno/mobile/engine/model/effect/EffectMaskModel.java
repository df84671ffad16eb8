/*
 * Plain data for an effect mask: a type code, then center, radii, rotation, softness and reverse
 * values, and an id and path. toString prints every field.
 */
package com.dordeno.mobile.engine.model.effect;

import androidx.annotation.Keep;

@Keep
public class EffectMaskModel {
    /**
     * New masks start as MASK_NONE. The type codes run consecutively from 1010 to 1014, so
     * maskType only holds one of those constants or another number a caller assigns.
     */
    public int maskType = MASK_NONE;
    public int centerX;
    public int centerY;
    public int radiusY;
    public int radiusX;
    public int rotation; //旋转角度
    public int softness;
    public int reverse;

    /**
     * maskId and maskPath are kept alongside the shape values and printed with them; nothing here
     * links them to maskType.
     */
    public long maskId;
    public String maskPath;

    public boolean maskChanged;

    public static final int MASK_NONE = 1010;
    public static final int MASK_LINEAR = 1011;
    public static final int MASK_MIRROR = 1012;
    public static final int MASK_RADIAL = 1013;
    public static final int MASK_RECTANGLE = 1014;


    @Override
    public String toString() {
        return "EffectMaskModel{" +
                "maskType=" + maskType +
                ", centerX=" + centerX +
                ", centerY=" + centerY +
                ", radiusY=" + radiusY +
                ", radiusX=" + radiusX +
                ", rotation=" + rotation +
                ", softness=" + softness +
                ", reverse=" + reverse +
                ", maskId=" + maskId +
                ", maskPath='" + maskPath + '\'' +
                ", maskChanged=" + maskChanged +
                '}';
    }
}
