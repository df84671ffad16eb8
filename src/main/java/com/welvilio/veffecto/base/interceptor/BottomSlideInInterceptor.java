/*
 * A router interceptor that rebuilds each request so its after-start action becomes a
 * BottomSlideInAction. That action is bound to the request's raw activity and wraps the previous
 * after-start action, and the rebuilt request then continues down the chain.
 */
package com.welvilio.veffecto.base.interceptor;

import android.app.Activity;

import com.xiaojinzi.component.impl.RouterInterceptor;
import com.xiaojinzi.component.impl.RouterRequest;
import com.xiaojinzi.component.support.Action;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSlideInInterceptor implements RouterInterceptor {
    @Override // com.xiaojinzi.component.impl.RouterInterceptor
    public void intercept(RouterInterceptor.Chain chain) throws Exception {
        Intrinsics.checkNotNullParameter(chain, "chain");
        RouterRequest request = chain.request();
        Intrinsics.checkNotNullExpressionValue(request, "chain.request()");
        Activity rawActivity = request.getRawActivity();
        // The existing after-start action, which may be null, is kept by wrapping, so it still
        // runs after the slide transition is set.
        Action afterStartAction = request.afterStartAction;
        RouterRequest newRequest = request.toBuilder().afterStartAction(new BottomSlideInAction(rawActivity, afterStartAction)).build();
        // The message is only the text of the exception thrown if build returned null.
        Intrinsics.checkNotNullExpressionValue(newRequest, "originRequest\n        .t…       }\n        .build()");
        chain.proceed(newRequest);
    }
}
