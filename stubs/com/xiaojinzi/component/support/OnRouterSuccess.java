/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.support;

import com.xiaojinzi.component.impl.RouterResult;

public interface OnRouterSuccess {
    void onSuccess(RouterResult result);
}
