/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.support;

import com.xiaojinzi.component.impl.Callback;
import com.xiaojinzi.component.impl.RouterErrorResult;
import com.xiaojinzi.component.impl.RouterRequest;
import com.xiaojinzi.component.impl.RouterResult;

/** Callback with empty methods: override only what you need. */
public class CallbackAdapter implements Callback {

    @Override
    public void onSuccess(RouterResult result) {
    }

    @Override
    public void onError(RouterErrorResult errorResult) {
    }

    @Override
    public void onCancel(RouterRequest request) {
    }

    @Override
    public void onEvent(RouterResult result, RouterErrorResult errorResult) {
    }
}
