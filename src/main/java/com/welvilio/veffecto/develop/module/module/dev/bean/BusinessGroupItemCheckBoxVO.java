/*
 * Immutable item describing a checkbox row. It holds text, an icon inherited from
 * DevelopGroupItemVO, a supplier that yields an Observable of the checked state, and a click
 * action. Both functions are stored without being invoked, so a consumer decides when to subscribe
 * to the state and when to run the action.
 */
package com.welvilio.veffecto.develop.module.module.dev.bean;

import androidx.annotation.Keep;

import com.welvilio.veffecto.develop.R;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value Object for 业务复选框
 */
@Keep
public final class BusinessGroupItemCheckBoxVO extends DevelopGroupItemVO {
    public final String content;
    public final Function0<Observable<Boolean>> observableCallable;
    public final Function0<Unit> clickAction;

    public final Function0<Unit> getClickAction() {
        return clickAction;
    }

    public final String getContent() {
        return content;
    }

    public final Function0<Observable<Boolean>> getObservableCallable() {
        return this.observableCallable;
    }

    public BusinessGroupItemCheckBoxVO(int icon, String content, Function0<? extends Observable<Boolean>> observableCallable, Function0<Unit> clickAction) {
        super(icon);
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(observableCallable, "observableCallable");
        Intrinsics.checkNotNullParameter(clickAction, "clickAction");
        this.content = content;
        // The wildcard-typed supplier is narrowed by an unchecked cast and stored as the same
        // reference.
        this.observableCallable = (Function0<Observable<Boolean>>) observableCallable;
        this.clickAction = clickAction;
    }

    /**
     * Mask-driven constructor: when bit 1 is set, the passed icon is ignored and develop_config1
     * is used, so mask 1 with icon 0 gives develop_config1. Other bits leave the arguments
     * unchanged, and the marker is unused.
     */
    public BusinessGroupItemCheckBoxVO(int icon, String content, Function0 observableCallable, Function0 clickAction, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? R.drawable.develop_config1 : icon, content, observableCallable, clickAction);
    }
}
