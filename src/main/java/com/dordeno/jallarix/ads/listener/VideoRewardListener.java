package com.dordeno.jallarix.ads.listener;

import com.dordeno.jallarix.ads.entity.AdPositionInfoParam;

/**
 * Told whether the user earned the reward of a rewarded video.
 */
public interface VideoRewardListener {
    void onVideoReward(AdPositionInfoParam infoParam, boolean isComplete);
}
