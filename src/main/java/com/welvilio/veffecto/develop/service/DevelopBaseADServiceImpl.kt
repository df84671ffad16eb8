package com.welvilio.veffecto.develop.service

import androidx.fragment.app.FragmentActivity

import com.xiaojinzi.component.anno.ConditionalAnno
import com.xiaojinzi.component.anno.ServiceDecoratorAnno
import com.xiaojinzi.component.support.Utils

import shared.app.core.base.ToastUtils
import shared.app.core.base.service.ad.AdService
import shared.app.core.base.service.config.DevelopConfigStore
import shared.app.core.base.condition.DevelopEnabledCondition

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 使用装饰器模式，对广告进行装饰，在开发者模式下，可以跳过广告
 */
@ServiceDecoratorAnno(AdService::class)
@ConditionalAnno(conditions = [DevelopEnabledCondition::class])
class DevelopBaseADServiceImpl(private val target: AdService) : AdService by target {

    override suspend fun show(activity: FragmentActivity, index: Int) {
        if (isAdDisabled()) {
            if (Utils.isMainThread()) {
                ToastUtils.showShort("自动为您跳过广告")
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    ToastUtils.showShort("自动为您跳过广告")
                }
            }
            delay(500)
        } else {
            target.show(activity, index)
        }
    }

    override fun isSkipped(index: Int): Boolean {
        val isAdDisabled = isAdDisabled()
        return if (isAdDisabled) {
            true
        } else {
            target.isSkipped(index)
        }
    }

    override suspend fun load(index: Int) {
        if (!isAdDisabled()) {
            target.load(index)
        }
    }

    private fun isAdDisabled() = when (getMode()) {
        1 -> DevelopConfigStore.get().isSkipAdByRule()
        2 -> DevelopConfigStore.get().isSkipAdBySwitch()
        else -> false
    }

}
