package com.dordeno.jallarix.ads.entity;

/**
 * What a listener is told about the ad an event comes from: its position, provider and type.
 */
public final class AdPositionInfoParam {
    public final int providerOrder;
    public final int position;
    public final int adType;

    public AdPositionInfoParam(int providerOrder, int position, int adType) {
        this.providerOrder = providerOrder;
        this.position = position;
        this.adType = adType;
    }

    /**
     * A null config gives null.
     */
    public static AdPositionInfoParam convertParam(AdConfigParam param) {
        if (param == null) {
            return null;
        }
        return new AdPositionInfoParam(param.providerOrder, param.position, param.adType);
    }
}
