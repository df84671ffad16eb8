package com.dordeno.mobile.engine.model.effect;

/**
 * An effect's place among the layers: its group and layer id.
 */
public class LayerInfo {
    public int groupId;
    public float layerId;

    public LayerInfo() {
    }

    public LayerInfo(int groupId, float layerId) {
        this.groupId = groupId;
        this.layerId = layerId;
    }
}
