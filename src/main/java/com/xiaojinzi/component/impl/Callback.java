/*
 * Combines the success, error and cancellation listener interfaces into one type and adds onEvent,
 * which takes a result and an error result together.
 */
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.support.OnRouterCancel;
import com.xiaojinzi.component.support.OnRouterError;
import com.xiaojinzi.component.support.OnRouterSuccess;

/**
 * @Description 回调接口(成功、失败、取消)
 */
public interface Callback extends OnRouterSuccess, OnRouterError, OnRouterCancel {

    void onEvent(RouterResult result, RouterErrorResult errorResult);

}
