/*
 * Passes only true values, so just rewarded emissions reach the subscriber.
 */
package com.welvilio.veffecto.ad.base.module.reward.view

import io.reactivex.functions.Predicate

object RewardVisibleFilter : Predicate<Boolean> {
    override fun test(rewarded: Boolean): Boolean {
        return rewarded
    }
}
