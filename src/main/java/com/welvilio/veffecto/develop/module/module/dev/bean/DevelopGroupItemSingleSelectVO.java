/*
 * Immutable single-choice row named by a setting key. It holds a label, an optional tip, a default
 * int value, the selectable IntOptionVO list and a needReboot flag. The key and icon are held by
 * DevelopKeyGroupItemVO, so this class adds only the choice data on top of them.
 */
package com.welvilio.veffecto.develop.module.module.dev.bean;

import androidx.annotation.Keep;

import com.welvilio.veffecto.develop.R;

import app.theme.ServiceLocator;

import com.welvilio.veffecto.base.service.common.DevelopService;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Value Object for 单项选择
 */
@Keep
public final class DevelopGroupItemSingleSelectVO extends DevelopKeyGroupItemVO {
    public final String content;
    public final String tip;
    public final int def;
    public final List<IntOptionVO> options;
    public final boolean needReboot;

    public final String getContent() {
        return content;
    }

    public final int getDef() {
        return def;
    }

    public final boolean getNeedReboot() {
        return needReboot;
    }

    public final List<IntOptionVO> getOptions() {
        return options;
    }

    public final String getTip() {
        return tip;
    }

    public DevelopGroupItemSingleSelectVO(int icon, String key, String content, String tip, int def, List<IntOptionVO> options, boolean needReboot) {
        super(icon, key);
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(options, "options");
        this.content = content;
        // tip is not null-checked, so it may be null; the options list is stored as the caller's
        // own list.
        this.tip = tip;
        this.def = def;
        this.options = options;
        this.needReboot = needReboot;
    }

    /**
     * Fills defaults by mask bit: 1 sets the icon to develop_config1, 8 sets tip to null, 16 reads
     * def for this key from the DevelopService defaults via ServiceLocator, and 64 sets needReboot
     * to false. The key, content and options have no default. Example: mask 24 keeps the icon,
     * drops the tip and looks def up by key.
     */
    public DevelopGroupItemSingleSelectVO(int icon, String key, String content, String tip, int def, List options, boolean needReboot, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? R.drawable.develop_config1 : icon, key, content, (mask & 8) != 0 ? null : tip, (mask & 16) != 0 ? DevelopService.DevelopServiceDefaults.getInt(ServiceLocator.getDevelopService(), key) : def, options, (mask & 64) != 0 ? false : needReboot);
    }
}
