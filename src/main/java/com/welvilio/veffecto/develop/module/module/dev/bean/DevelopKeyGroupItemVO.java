/*
 * Row item that adds a required string key to the inherited icon. DevelopGroupItemSingleSelectVO
 * builds on it, using the key for its default lookup.
 */
package com.welvilio.veffecto.develop.module.module.dev.bean;

import androidx.annotation.Keep;

import com.welvilio.veffecto.develop.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value Object for 带key的分组项
 */
@Keep
public class DevelopKeyGroupItemVO extends DevelopGroupItemVO {
    public final String key;

    public final String getKey() {
        return key;
    }

    public DevelopKeyGroupItemVO(int icon, String key) {
        super(icon);
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    /**
     * Mask bit 1 swaps the icon for develop_config1; key has no default.
     */
    public DevelopKeyGroupItemVO(int icon, String key, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? R.drawable.develop_config1 : icon, key);
    }
}
