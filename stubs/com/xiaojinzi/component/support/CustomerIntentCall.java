/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.support;

import android.content.Intent;

import com.xiaojinzi.component.impl.RouterRequest;

/** Builds the Intent of a route that names no page class (e.g. a system settings screen). */
public interface CustomerIntentCall {
    Intent get(RouterRequest request) throws Exception;
}
