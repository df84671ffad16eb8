/*
 * Wraps every routed request so that, once the target has been started, an alpha enter animation
 * is applied on the request's raw activity before any original after-start action runs. The
 * request is rebuilt with this wrapped action and sent down the chain in place of the original.
 */
package com.velmetix.egm_home.module.material.view;

import android.app.Activity;

import com.xiaojinzi.component.impl.RouterInterceptor;
import com.xiaojinzi.component.impl.RouterRequest;
import com.xiaojinzi.component.support.Action;

import kotlin.jvm.internal.Intrinsics;

public final class AlphaAnimInterceptor implements RouterInterceptor {

    @Override
    public void intercept(Chain chain) throws Exception {
        Intrinsics.checkNotNullParameter(chain, "chain");
        RouterRequest originRequest = chain.request();
        Intrinsics.checkNotNullExpressionValue(originRequest, "chain.request()");
        Activity rawActivity = originRequest.getRawActivity();
        Action afterStartActionOrigin = originRequest.afterStartAction;
        // toBuilder copies the request so only the after-start action changes; AnimThenAction
        // keeps the old action and runs it after the transition, skipping either part when null.
        RouterRequest originRequestObj = originRequest
            .toBuilder()
            .afterStartAction(new AnimThenAction(rawActivity, afterStartActionOrigin))
            .build();
        Intrinsics.checkNotNullExpressionValue(originRequestObj, "originRequest\n        .t\u2026       }\n        .build()");
        chain.proceed(originRequestObj);
    }
}
