/*
 * Immutable page description holding a uid, an optional note, an icon resource and a required
 * title. It also holds the ordered list of DevelopGroupVO groups shown on the page, which in turn
 * hold the row items.
 */
package com.welvilio.veffecto.develop.module.module.dev.bean;

import androidx.annotation.Keep;

import com.welvilio.veffecto.develop.R;

import app.util2.AppUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Value Object for 页面分组配置
 */
@Keep
public final class DevelopPageVO {
    public final String uid;
    public final String note;
    public final int icon;
    public final String title;
    public final List<DevelopGroupVO> groups;

    public final List<DevelopGroupVO> getGroups() {
        return groups;
    }

    public final int getIcon() {
        return icon;
    }

    public final String getNote() {
        return note;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUid() {
        return uid;
    }

    public DevelopPageVO(String uid, String note, int icon, String title, List<DevelopGroupVO> groups) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(groups, "groups");
        this.uid = uid;
        // note alone is nullable; groups is stored as the caller's list.
        this.note = note;
        this.icon = icon;
        this.title = title;
        this.groups = groups;
    }

    /**
     * Mask defaults: bit 1 draws uid from AppUtils.randomUuid(), bit 2 sets note to null, and bit
     * 4 sets the icon to develop_app1 rather than the develop_config1 that row items use. Example:
     * mask 5 gives a generated uid, keeps the note and uses develop_app1. title and groups are
     * never defaulted.
     */
    public DevelopPageVO(String uid, String note, int icon, String title, List groups, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? AppUtils.randomUuid() : uid, (mask & 2) != 0 ? null : note, (mask & 4) != 0 ? R.drawable.develop_app1 : icon, title, groups);
    }
}
