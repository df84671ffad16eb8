package com.dordeno.mobile.engine.model.effect;

/**
 * The audio side of a music or sound effect.
 */
public class EffectAudioInfo implements Cloneable {
    public String musicTitle;
    public boolean isRepeat;
    public boolean isFadeIn;
    public boolean isFadeOut;
    public float soundTone;

    @Override
    public EffectAudioInfo clone() throws CloneNotSupportedException {
        return (EffectAudioInfo) super.clone();
    }
}
