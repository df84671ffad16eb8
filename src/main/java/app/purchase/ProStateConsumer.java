/*
 * Receives Pro-status emissions as an RxJava Consumer and copies each value into
 * SubscriptionTracker's static isPro through setVipStatus.
 */
package app.purchase;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ProStateConsumer<T> implements Consumer<Boolean> {
    public static final ProStateConsumer INSTANCE = new ProStateConsumer<>();

    @Override
    public final void accept(Boolean it) {
        SubscriptionTracker subscriptionTracker = SubscriptionTracker.INSTANCE;
        // A null emission throws here, before it would be unboxed into the boolean parameter.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        SubscriptionTracker.setVipStatus(subscriptionTracker, it);
    }
}
