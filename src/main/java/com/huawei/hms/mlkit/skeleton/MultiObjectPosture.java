/*
 * Holds the postures found in one frame, filled through the list constructor or setPostures. The
 * list is kept and returned by reference, never copied, so outside changes to it are visible here.
 */
package com.huawei.hms.mlkit.skeleton;

import com.huawei.hms.ml.common.utils.KeepOriginal;

import java.util.List;

public class MultiObjectPosture {
    public List<Posture> postures;

    public MultiObjectPosture() {
    }

    @KeepOriginal
    public List<Posture> getPostures() {
        return this.postures;
    }

    @KeepOriginal
    public void setPostures(List<Posture> list) {
        this.postures = list;
    }

    public MultiObjectPosture(List<Posture> list) {
        this();
        this.postures = list;
    }
}
