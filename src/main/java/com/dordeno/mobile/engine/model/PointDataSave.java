package com.dordeno.mobile.engine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Beat positions of a music effect, as stored (JSON) on the effect.
 */
public class PointDataSave implements java.io.Serializable {
    private List<Float> beatPos;

    public PointDataSave(List<Float> beatPos) {
        this.beatPos = beatPos == null ? null : new ArrayList<>(beatPos);
    }

    public List<Float> getBeatPos() {
        return beatPos;
    }
}
