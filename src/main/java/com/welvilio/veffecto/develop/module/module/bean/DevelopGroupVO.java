/*
 * Groups develop items under an optional title. The item list may mix subclasses such as keyed
 * single-select and check-box items. The list reference is stored as passed after a null check.
 */
package com.welvilio.veffecto.develop.module.module.bean;

import androidx.annotation.Keep;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class DevelopGroupVO {

    @Nullable
    public final String title;
    @NotNull
    public final List<DevelopGroupItemVO> itemList;

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final List<DevelopGroupItemVO> getItemList() {
        return this.itemList;
    }

    public DevelopGroupVO(@Nullable String title, @NotNull List<? extends DevelopGroupItemVO> itemList) {
        super();
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        this.title = title;
        // The unchecked cast widens the wildcard element type. It is sound for reading, since
        // every element is a DevelopGroupItemVO.
        this.itemList = (List<DevelopGroupItemVO>) itemList;
    }

    // Default-argument constructor: bit 0 of the mask selects a null title
    public DevelopGroupVO(String title, List itemList, int mask, DefaultConstructorMarker marker) {
        // For example, a mask of 1 makes the title null whatever was passed.
        this((mask & 1) != 0 ? null : title, itemList);
    }
}
