/*
 * Pairs an overlay template path with a level. It is Serializable and cloneable, and since its
 * fields are a String and an int, the shallow clone gives an independent copy.
 */
package com.dordeno.mobile.engine.model.effect;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class EffectOverlayInfo implements Serializable, Cloneable {

    /**
     * A fixed id keeps previously serialized instances readable after the class is recompiled, as
     * long as the fields stay compatible.
     */
    public static final long serialVersionUID = -7367889269959906998L;
    public String overlayPath;
    public int level;


    public EffectOverlayInfo(String overlayPath, int level) {
        this.overlayPath = overlayPath;
        this.level = level;
    }

    @Override
    public String toString() {
        return "EffectOverlayInfo{" +
                "overlayPath='" + overlayPath + '\'' +
                ", level=" + level +
                '}';
    }

    @Override
    public EffectOverlayInfo clone() throws CloneNotSupportedException {
        return (EffectOverlayInfo) super.clone();
    }
}
