package com.dordeno.mobile.engine.model.effect;

/**
 * One parameter of an effect template: its id and its value.
 */
public class EffectPropData implements Cloneable {
    public int mID;
    public int mValue;

    public EffectPropData() {
    }

    public EffectPropData(int id, int value) {
        this.mID = id;
        this.mValue = value;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
