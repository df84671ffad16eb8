package com.welvilio.veffecto.ad.base.module.reward.view

import io.reactivex.functions.Predicate

object RewardVisibleFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}
