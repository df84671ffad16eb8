/*
 * Holds an effect's file path, a precision model, a speech model and a lock flag, and can make
 * copies whose models are not shared with the original. Both models start as fresh instances, but
 * the setters accept any value, including null. clone is the one place that treats the models
 * specially; the other members are plain accessors.
 */
package com.dordeno.mobile.engine.kit;

import androidx.annotation.Keep;

import com.dordeno.mobile.engine.model.PrecisionModel;
import com.dordeno.mobile.engine.model.SttDataModel;

@Keep
public class KitEffectAttribute implements Cloneable{
    public String file;
    public PrecisionModel precisionModel = new PrecisionModel();
    public SttDataModel speechModel = new SttDataModel();
    public boolean isLock;

    public KitEffectAttribute() {
    }

    public String getFile() {
        return file;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        KitEffectAttribute clone = (KitEffectAttribute) super.clone();
        if (precisionModel != null) {
            clone.precisionModel = (PrecisionModel) precisionModel.clone();
        }
        if (speechModel != null) {
            clone.speechModel = (SttDataModel) speechModel.clone();
        }
        return clone;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public PrecisionModel getPrecisionModel() {
        return precisionModel;
    }

    public void setPrecisionModel(PrecisionModel precisionModel) {
        this.precisionModel = precisionModel;
    }

    public SttDataModel getSpeechModel() {
        return speechModel;
    }

    public void setSpeechModel(SttDataModel speechModel) {
        this.speechModel = speechModel;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }
}
