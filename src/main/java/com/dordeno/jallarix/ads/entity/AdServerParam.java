package com.dordeno.jallarix.ads.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One display position as the ad config server describes it: its ad type, the providers to try in
 * order, how they are loaded, and the limits on showing it.
 */
public final class AdServerParam {
    public final int loadStrategy;
    public final int adType;
    public final int position;
    public final List<Integer> providerList;

    public int adCounts;
    public long waitTime;
    /** Hours after the first launch before the position may show; 0 shows at once. */
    public int activationtime;
    /** Displays allowed a day; 0 is no cap. */
    public int limitDisCount;
    /** Closes allowed a session; 0 is no cap. */
    public int limitCloseCount;
    /** Seconds between two displays; 0 is no gap. */
    public int limitTriggerInterval;
    public int intervalTime;

    public AdServerParam(int loadStrategy, int adType, int position, List<Integer> providerList) {
        this.loadStrategy = loadStrategy;
        this.adType = adType;
        this.position = position;
        this.providerList = providerList != null ? providerList : new ArrayList<>();
    }
}
