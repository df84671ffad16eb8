/*
 * Maps each ad kind to its type string: Reward and Splash get an "Ad" prefix, while Banner stays
 * plain.
 */
package com.welvilio.veffecto.ad.base.module;

import kotlin.NoWhenBranchMatchedException;

public enum AdType {
    Reward,
    Splash,
    Banner;

    public final String getType() {
        switch (this) {
            case Reward:
                return "AdReward";
            case Splash:
                return "AdSplash";
            case Banner:
                return "Banner";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
