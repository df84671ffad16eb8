package com.dordeno.jallarix.ads;

import com.dordeno.jallarix.ads.entity.AdPlacementInfo;

/**
 * Gives an SDK the ad unit ids it may use for one display position.
 */
public interface PlacementIdProvider {
    AdPlacementInfo getPlacementInfo(int admCode, int placementId);
}
