/*
 * Immutable read-only status row made of a fixed label and a supplier that produces an Observable
 * of the status text. The label stays constant while the status text comes from whatever the
 * Observable emits. The icon comes from the base item, and nothing here subscribes to the
 * Observable itself.
 */
package com.welvilio.veffecto.develop.module.module.dev.bean;

import androidx.annotation.Keep;

import com.welvilio.veffecto.develop.R;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value Object for 状态文本
 */
@Keep
public final class DevelopStateGroupItemVO extends DevelopGroupItemVO {
    public final String content;
    public final Function0<Observable<String>> stateContentObservableCallable;

    public final String getContent() {
        return content;
    }

    public final Function0<Observable<String>> getStateContentObservableCallable() {
        return stateContentObservableCallable;
    }

    /**
     * icon is passed to the superclass. The function is stored, not called, so it
     * yields its Observable only when invoked later.
     */
    public DevelopStateGroupItemVO(int icon, String content, Function0<? extends Observable<String>> stateContentObservableCallable) {
        super(icon);
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(stateContentObservableCallable, "stateContentObservableCallable");
        this.content = content;
        // An unchecked cast narrows the wildcard type, and the same function reference is kept.
        this.stateContentObservableCallable = (Function0<Observable<String>>) stateContentObservableCallable;
    }

    /**
     * Mask bit 1 replaces any given icon with develop_config1; content and the supplier are
     * required either way.
     */
    public DevelopStateGroupItemVO(int icon, String content, Function0 stateContentObservableCallable, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? R.drawable.develop_config1 : icon, content, stateContentObservableCallable);
    }
}
