/*
 * Describes one check-box row for a develop group list: an icon, a label, a Function0 that
 * produces an Observable<Boolean>, and a Function0 run as the click action. The object only holds
 * these values; it never invokes either function itself. The Kotlin parameter checks make
 * construction fail fast when content or either function is null.
 */
package com.welvilio.veffecto.develop.module.module.bean;

import androidx.annotation.Keep;

import com.welvilio.veffecto.develop.R$drawable;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Keep
public final class BusinessGroupItemCheckBoxVO extends DevelopGroupItemVO {

    public final int icon;
    public final String content;
    /**
     * This holds a factory rather than an Observable, so each invoke() can yield a new stream.
     */
    public final Function0<Observable<Boolean>> observableCallable;
    public final Function0<Unit> clickAction;

    public BusinessGroupItemCheckBoxVO(int icon, @NotNull String content,
                                       @NotNull Function0<? extends Observable<Boolean>> observableCallable,
                                       @NotNull Function0<Unit> clickAction) {
        super();
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(observableCallable, "observableCallable");
        Intrinsics.checkNotNullParameter(clickAction, "clickAction");
        this.icon = icon;
        this.content = content;
        // The unchecked cast narrows the wildcard type. Reading stays sound because a supplier of
        // any subtype still returns an Observable<Boolean>.
        this.observableCallable = (Function0<Observable<Boolean>>) observableCallable;
        this.clickAction = clickAction;
    }

    // Default-argument constructor: bit 0 of the mask selects the default icon
    public BusinessGroupItemCheckBoxVO(
            int icon, String content, Function0 observableCallable, Function0 clickAction, int mask,
            DefaultConstructorMarker marker
    ) {
        // For example, a mask of 1 drops the icon argument and uses R$drawable.develop_config1,
        // while a mask of 0 keeps it. The other arguments pass through unchanged and still go
        // through the null checks.
        this((mask & 1) != 0 ? R$drawable.develop_config1 : icon, content, observableCallable, clickAction);
    }

    public final int getIcon() {
        return this.icon;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    @NotNull
    public final Function0<Observable<Boolean>> getObservableCallable() {
        return this.observableCallable;
    }

    @NotNull
    public final Function0<Unit> getClickAction() {
        return this.clickAction;
    }
}
