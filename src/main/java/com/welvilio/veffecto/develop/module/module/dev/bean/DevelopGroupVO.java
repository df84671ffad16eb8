/*
 * Immutable group of row items, each a DevelopGroupItemVO or subclass. title may be null, while
 * itemList must not be.
 */
package com.welvilio.veffecto.develop.module.module.dev.bean;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Value Object for 分组信息
 */
@Keep
public final class DevelopGroupVO {
    public final String title;
    public final List<DevelopGroupItemVO> itemList;

    public final List<DevelopGroupItemVO> getItemList() {
        return itemList;
    }

    public final String getTitle() {
        return title;
    }

    public DevelopGroupVO(String title, List<? extends DevelopGroupItemVO> itemList) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        this.title = title;
        this.itemList = (List<DevelopGroupItemVO>) itemList;
    }

    /**
     * Mask bit 1 replaces title with null; itemList is always taken as passed.
     */
    public DevelopGroupVO(String title, List itemList, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : title, itemList);
    }
}
