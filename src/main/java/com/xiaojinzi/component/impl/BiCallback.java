/*
 * Callback contract that reports either a success carrying a typed value, an error, or a
 * cancellation. BiCallbackAdapter supplies empty bodies so callers override only what they need.
 * Map wraps another BiCallback, converts the success value with its own apply and passes errors
 * and cancellations through untouched.
 */
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.support.Function;
import com.xiaojinzi.component.support.OnRouterCancel;
import com.xiaojinzi.component.support.OnRouterError;
import com.xiaojinzi.component.support.Utils;

/**
 * 整个过程中同时包含成功和失败的
 */
public interface BiCallback<T> extends OnRouterCancel, OnRouterError {

    /**
     * 成功
     */
    void onSuccess(RouterResult result, T t);

    class BiCallbackAdapter<T> implements BiCallback<T> {

        @Override
        public void onSuccess(RouterResult result, T t) {

        }

        @Override
        public void onError(RouterErrorResult errorResult) {

        }

        @Override
        public void onCancel(RouterRequest request) {

        }

    }

    /**
     * 结果转换的接口
     *
     * @param <T> 原始的类型
     * @param <R> 转换为的目标类型
     */
    abstract class Map<T, R> implements BiCallback<T>, Function<T, R> {

        /**
         * Downstream callback, held as a raw type, so the converted value reaches it without
         * compile-time type checking.
         */
        public BiCallback targetBiCallback;

        public Map(BiCallback targetBiCallback) {
            Utils.checkNullPointer(targetBiCallback, "targetBiCallback");
            this.targetBiCallback = targetBiCallback;
        }

        @Override
        public void onError(RouterErrorResult errorResult) {
            this.targetBiCallback.onError(errorResult);
        }

        @Override
        public void onCancel(RouterRequest cancel) {
            this.targetBiCallback.onCancel(cancel);
        }

        @Override
        public void onSuccess(RouterResult result, T t) {
            try {
                // An exception from apply, from the null check or from the target's own onSuccess
                // is caught below and sent to the same target as onError, so a target that throws
                // may see onSuccess followed by onError.
                this.targetBiCallback.onSuccess(result, Utils.checkNullPointer(this.apply(t), "apply(t)"));
            } catch (Exception e) {
                this.targetBiCallback.onError(new RouterErrorResult(e));
            }
        }

    }

}
