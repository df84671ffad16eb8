/*
 * Wraps a router interceptor chain so that invoking it continues the chain with its current
 * request unchanged.
 */
package com.welvilio.veffecto.base.interceptor

import com.xiaojinzi.component.impl.RouterInterceptor

internal class ProceedAction(private val chain: RouterInterceptor.Chain) :
    kotlin.jvm.functions.Function0<kotlin.Unit> {

    fun proceedChain() {
        chain.proceed(chain.request())
    }

    override fun invoke() {
        proceedChain()
    }
}
