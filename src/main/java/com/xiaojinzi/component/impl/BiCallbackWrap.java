/*
 * Forwards only the first of onSuccess, onError or onCancel to the wrapped callback and drops
 * every later call.
 */
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.support.Utils;

/**
 * 包装一个 BiCallback, 保证只回调一次
 */
public class BiCallbackWrap<T> implements BiCallback<T> {

    /**
     * Becomes true after the first delivery and stays true.
     */
    public boolean isEnd;

    public BiCallback<T> targetBiCallback;

    public BiCallbackWrap(BiCallback<T> targetBiCallback) {
        Utils.checkNullPointer(targetBiCallback, "targetBiCallback");
        this.targetBiCallback = targetBiCallback;
    }

    @Override
    public synchronized void onError(RouterErrorResult errorResult) {
        // The check and the set share this object's lock, so two threads finishing at once cannot
        // both reach the target.
        if (!this.isEnd) {
            this.targetBiCallback.onError(errorResult);
        }
        this.isEnd = true;
    }

    @Override
    public synchronized void onCancel(RouterRequest cancel) {
        if (!this.isEnd) {
            this.targetBiCallback.onCancel(cancel);
        }
        this.isEnd = true;
    }

    @Override
    public synchronized void onSuccess(RouterResult result, T t) {
        if (!this.isEnd) {
            this.targetBiCallback.onSuccess(result, t);
        }
        this.isEnd = true;
    }

}
