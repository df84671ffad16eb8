/*
 * Describes a keyed single-choice develop setting made of an icon, a label, an optional tip, a
 * default int, a list of IntOptionVO choices and a reboot flag. The key passes to
 * DevelopKeyGroupItemVO, and key, content and options are null-checked. The mask constructor fills
 * omitted arguments, reading the default choice from DevelopConfigManager by key.
 */
package com.welvilio.veffecto.develop.module.module.bean;

import androidx.annotation.Keep;

import com.welvilio.veffecto.develop.R$drawable;

import e.i.a.b.t.c.DevelopConfigManager;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class DevelopGroupItemSingleSelectVO extends DevelopKeyGroupItemVO {

    public final int icon;
    @NotNull
    public final String content;
    @Nullable
    public final String tip;
    /**
     * This is a plain int copied once at construction. If the stored value changes later, this
     * field does not follow it.
     */
    public final int def;
    @NotNull
    public final List<IntOptionVO> options;
    public final boolean needReboot;

    public final int getIcon() {
        return this.icon;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    @Nullable
    public final String getTip() {
        return this.tip;
    }

    public final int getDef() {
        return this.def;
    }

    @NotNull
    public final List<IntOptionVO> getOptions() {
        return this.options;
    }

    public final boolean getNeedReboot() {
        return this.needReboot;
    }

    public DevelopGroupItemSingleSelectVO(@NotNull String key, int icon, @NotNull String content, @Nullable String tip, int def, @NotNull List<IntOptionVO> options, boolean needReboot) {
        super(key);
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(options, "options");
        this.icon = icon;
        this.content = content;
        this.tip = tip;
        this.def = def;
        this.options = options;
        this.needReboot = needReboot;
    }

    // Default-argument constructor: mask bits select defaults for icon, tip, def and needReboot
    public DevelopGroupItemSingleSelectVO(String key, int icon, String content, String tip, int def, List options, boolean needReboot, int mask, DefaultConstructorMarker marker) {
        // Bit 1 covers icon, bit 3 tip, bit 4 def and bit 6 needReboot; key, content and options
        // have no default. For example, mask 2|8 = 10 replaces icon with
        // R$drawable.develop_config1 and tip with null, and keeps def and needReboot. With bit 16
        // set, getInt(key) runs before the key null check.
        this(key,
                (mask & 2) != 0 ? R$drawable.develop_config1 : icon,
                content,
                (mask & 8) != 0 ? null : tip,
                (mask & 16) != 0 ? DevelopConfigManager.getInstance().getInt(key) : def,
                options,
                (mask & 64) != 0 ? false : needReboot);
    }
}
