/*
 * Wraps another AdService2 and lets a developer setting skip ads. Each method checks isAdDisabled
 * first: when it is true, no call reaches the wrapped service; otherwise the call passes straight
 * through to it. Members not overridden here are always delegated to the wrapped service.
 */
package com.welvilio.veffecto.develop.service

import androidx.fragment.app.FragmentActivity

import com.xiaojinzi.component.anno.ConditionalAnno
import com.xiaojinzi.component.anno.ServiceDecoratorAnno
import com.xiaojinzi.component.support.Utils

import app.ad.service2.AdService2
import app.base.ToastUtils
import app.country.RouteCondition
import app.theme.ServiceLocator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 使用装饰器模式，对广告进行装饰，在开发者模式下，可以跳过广告
 */
@ServiceDecoratorAnno(AdService2::class)
@ConditionalAnno(conditions = [RouteCondition::class])
class DevelopBaseADServiceImpl(private val target: AdService2) : AdService2 by target {

    override suspend fun showAd(activity: FragmentActivity, index: Int) {
        if (isAdDisabled()) {
            // The toast is shown on the main thread; from any other thread it is posted to
            // Dispatchers.Main and not awaited.
            if (Utils.isMainThread()) {
                ToastUtils.showToast("自动为您跳过广告")
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    ToastUtils.showToast("自动为您跳过广告")
                }
            }
            // The caller is still suspended for 500 ms when the ad is skipped.
            delay(500)
        } else {
            target.showAd(activity, index)
        }
    }

    override fun isAdCached(index: Int): Boolean {
        val isAdDisabled = isAdDisabled()
        // Reporting a cached ad when ads are disabled lets callers go on to showAd, which then
        // skips it.
        return if (isAdDisabled) {
            true
        } else {
            target.isAdCached(index)
        }
    }

    override suspend fun preloadAd(index: Int) {
        if (!isAdDisabled()) {
            target.preloadAd(index)
        }
    }

    /**
     * Any getServiceType value other than 1 or 2 gives false, so every call reaches the wrapped
     * service.
     */
    private fun isAdDisabled() = when (getServiceType()) {
        1 -> ServiceLocator.getDevelopAdService().isAdLoaded()
        2 -> ServiceLocator.getDevelopAdService().isAdEnabled()
        else -> false
    }

}
