package com.dordeno.jallarix.ads.entity;

import android.os.Bundle;

import java.util.List;

/**
 * The ad unit ids an SDK may use for a position, tried in list order, and extras for its requests.
 */
public final class AdPlacementInfo {
    public final List<String> placementIdList;
    public final Bundle extraInfo;

    public AdPlacementInfo(List<String> placementIdList, Bundle extraInfo) {
        this.placementIdList = placementIdList;
        this.extraInfo = extraInfo != null ? extraInfo : new Bundle();
    }
}
