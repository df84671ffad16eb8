/*
 * Describes one develop page: a uid, an optional note, an icon, a title, and its DevelopGroupVO
 * groups in order. uid, title and groups are null-checked, and the groups list reference is stored
 * as passed. The mask constructor supplies defaults when a page omits its uid, note or icon.
 */
package com.welvilio.veffecto.develop.module.module.bean;

import androidx.annotation.Keep;

import com.welvilio.veffecto.develop.R$drawable;

import e.u.a.c.IdGenerator;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class DevelopPageVO {

    @NotNull
    public final String uid;
    @Nullable
    public final String note;
    public final int icon;
    @NotNull
    public final String title;
    @NotNull
    public final List<DevelopGroupVO> groups;

    @NotNull
    public final String getUid() {
        return this.uid;
    }

    @Nullable
    public final String getNote() {
        return this.note;
    }

    public final int getIcon() {
        return this.icon;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final List<DevelopGroupVO> getGroups() {
        return this.groups;
    }

    public DevelopPageVO(@NotNull String uid, @Nullable String note, int icon, @NotNull String title, @NotNull List<DevelopGroupVO> groups) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(groups, "groups");
        this.uid = uid;
        this.note = note;
        this.icon = icon;
        this.title = title;
        this.groups = groups;
    }

    // Default-argument constructor: mask bits select defaults for uid, note and icon
    public DevelopPageVO(String uid, String note, int icon, String title, List groups, int mask, DefaultConstructorMarker marker) {
        // Bit 0 covers uid, bit 1 note and bit 2 icon; title and groups are always required. For
        // example, a mask of 5 calls IdGenerator.generateId() for the uid, keeps the note, and
        // uses R$drawable.develop_app1 for the icon. The id is generated on every construction
        // that omits the uid.
        this((mask & 1) != 0 ? IdGenerator.generateId() : uid,
                (mask & 2) != 0 ? null : note,
                (mask & 4) != 0 ? R$drawable.develop_app1 : icon,
                title,
                groups);
    }
}
