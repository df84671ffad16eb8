/*
 * Base row item holding only an icon drawable resource id, to which subclasses add text, keys and
 * callbacks. The no-argument constructor passes mask 1, so it ends with icon develop_config1
 * rather than 0.
 */
package com.welvilio.veffecto.develop.module.module.dev.bean;

import androidx.annotation.Keep;

import com.welvilio.veffecto.develop.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Value Object for 分组项信息
 */
@Keep
public class DevelopGroupItemVO {
    public final int icon;

    public final int getIcon() {
        return icon;
    }

    public DevelopGroupItemVO(int icon) {
        this.icon = icon;
    }

    public DevelopGroupItemVO(int icon, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? R.drawable.develop_config1 : icon);
    }

    public DevelopGroupItemVO() {
        this(0, 1, null);
    }
}
