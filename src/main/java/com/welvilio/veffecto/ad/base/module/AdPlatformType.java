/*
 * Ad platforms, each mapped by getType to its string name; AdMob is the only constant.
 */
package com.welvilio.veffecto.ad.base.module;

import kotlin.NoWhenBranchMatchedException;

public enum AdPlatformType {
    AdMob;

    public final String getType() {
        switch (this) {
            case AdMob:
                return "AdMob";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
