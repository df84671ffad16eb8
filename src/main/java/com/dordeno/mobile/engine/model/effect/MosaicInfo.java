package com.dordeno.mobile.engine.model.effect;

/**
 * Mosaic cell sizes, horizontal and vertical.
 */
public class MosaicInfo implements Cloneable {
    public int horValue;
    public int verValue;

    public MosaicInfo(int horValue, int verValue) {
        this.horValue = horValue;
        this.verValue = verValue;
    }

    @Override
    public MosaicInfo clone() throws CloneNotSupportedException {
        return (MosaicInfo) super.clone();
    }
}
