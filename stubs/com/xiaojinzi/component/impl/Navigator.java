/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.xiaojinzi.component.bean.ActivityResult;
import com.xiaojinzi.component.error.ignore.ActivityResultException;

/** Builds a navigation (Router.with) and runs it: global interceptors, the route's page interceptors, then the page. */
public class Navigator extends RouterRequest.BaseBuilder<Navigator> implements Call {

    Navigator(Context context) {
        this.context = context;
    }

    Navigator(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void forward() {
        forward(null);
    }

    @Override
    public void forward(Callback callback) {
        isForResult = false;
        RouterProcess.start(build(), callback, null);
    }

    @Override
    public void navigate() {
        forward(null);
    }

    @Override
    public void navigate(Callback callback) {
        forward(callback);
    }

    @Override
    public void forwardForResult(BiCallback<ActivityResult> callback) {
        isForResult = true;
        if (requestCode == null) {
            requestCodeRandom();
        }
        RouterProcess.start(build(), null, callback);
    }

    @Override
    public void forwardForResultCodeMatch(final Callback callback, final int expectedResultCode) {
        forwardForResult(new BiCallback<ActivityResult>() {
            @Override
            public void onSuccess(RouterResult result, ActivityResult activityResult) {
                if (activityResult.resultCode == expectedResultCode) {
                    callback.onSuccess(result);
                    callback.onEvent(result, null);
                } else {
                    onError(new RouterErrorResult(result.getOriginalRequest(), new ActivityResultException(
                            "result code " + activityResult.resultCode + " is not " + expectedResultCode)));
                }
            }

            @Override
            public void onError(RouterErrorResult errorResult) {
                callback.onError(errorResult);
                callback.onEvent(null, errorResult);
            }

            @Override
            public void onCancel(RouterRequest request) {
                callback.onCancel(request);
            }
        });
    }
}
