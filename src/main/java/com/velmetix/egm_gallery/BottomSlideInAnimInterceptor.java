/*
 * Wraps each routed request so that, once the target activity has started, a slide-in-from-bottom
 * animation is applied and any after-start action already on the request still runs.
 */
package com.velmetix.egm_gallery;

import com.xiaojinzi.component.impl.RouterInterceptor;
import com.xiaojinzi.component.impl.RouterRequest;

// 进入动画
public final class BottomSlideInAnimInterceptor implements RouterInterceptor {

    @Override
    public void intercept(Chain chain) throws Exception {
        RouterRequest originRequest = chain.request();
        chain.proceed(originRequest.toBuilder().afterStartAction(new SlideInAnimAction(originRequest.getRawActivity(), originRequest.afterStartAction)).build());
    }

}
