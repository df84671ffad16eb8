/*
 * Wraps the list of points for one detected posture; the list is stored and returned by reference.
 */
package com.huawei.hms.mlkit.skeleton;

import com.huawei.hms.ml.common.utils.KeepOriginal;

import java.util.List;

public class Posture {
    public List<PosturePoint> points;

    public Posture(List<PosturePoint> list) {
        this.points = list;
    }

    @KeepOriginal
    public List<PosturePoint> getPoints() {
        return this.points;
    }
}
