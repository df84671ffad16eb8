/*
 * Holds each navigation request for 500 ms, then passes it on unchanged.
 */
package com.velmetix.egm_home.module.material2.view

import com.xiaojinzi.component.impl.RouterInterceptor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayRouterInterceptor : RouterInterceptor {
    override fun intercept(chain: RouterInterceptor.Chain) {
        // intercept returns at once, and the chain continues later on a global coroutine.
        GlobalScope.launch {
            delay(500)
            chain.proceed(chain.request())
        }
    }
}
