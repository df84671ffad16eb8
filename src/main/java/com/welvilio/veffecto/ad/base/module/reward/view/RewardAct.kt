/*
 * Shows the reward-ad prompt reached through the "ad/reward" route and hands a RewardResultType
 * back to its caller. onCreate first presets the result to Fail, then records the entry source and
 * wires the clicks. A tap on the background closes the screen, the Pro button opens the
 * subscription page and returns Pro, and the watch button asks the view model to show content.
 * When the view model's observeAgreement stream emits true, the screen finishes with Reward.
 */
package com.welvilio.veffecto.ad.base.module.reward.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import ads.reward.ui.AdRewardActBinding
import app.agreement.impl.AgreementUseCaseImpl
import app.analytics2.translateStatusBar
import app.base.ThrottledClickListener
import app.purchase.AdIncentiveEvents
import app.purchase.SubscriptionTracker
import app.util2.ContextUtils
import com.welvilio.veffecto.ad.base.R
import com.welvilio.veffecto.base.interceptor.AlphaInAnimInterceptor
import com.welvilio.veffecto.base.service.ad.RewardResultType
import com.welvilio.veffecto.base.view.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

@RouterAnno(
    hostAndPath = "ad/reward",
    interceptors = [AlphaInAnimInterceptor::class]
)
class RewardAct : BaseActivity<AgreementUseCaseImpl>() {

    /**
     * The binding is created on first access, which happens in onCreate through setContentView,
     * before any listener touches it.
     */
    val viewBinding by lazy {
        // Inflate the binding through its static factory, looked up by reflection
        val inflater = ContextUtils.getInflater(this)
        AdRewardActBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as AdRewardActBinding
    }

    private var fromRewardSource = true

    override fun getViewModelClass(): Class<AgreementUseCaseImpl> = AgreementUseCaseImpl::class.java

    override fun shouldObserveLoading() = true

    private fun setupClickListeners() {
        // A tap on the root view that no child consumes closes the screen and leaves the preset
        // Fail result.
        viewBinding.root.setOnClickListener(ThrottledClickListener {
            AdIncentiveEvents.INSTANCE.trackClick("close", fromRewardSource)
            finish()
        })

        viewBinding.rlPro.setOnClickListener {
            AdIncentiveEvents.INSTANCE.trackClick("pro", fromRewardSource)
            // The subscription page is opened and this screen finishes at once with Pro, without
            // waiting for a purchase outcome.
            Router.with(fragmentContext).hostAndPath("subscription/home").forward()
            if (true == true) {
                finishWithResult(RewardResultType.Pro)
            } else if (false == true) {
                Router.with(fragmentContext)
                    .hostAndPath("subscription/home")
                    .requestCodeRandom()
                    .forwardForResultCodeMatch(object : CallbackAdapter() {
                        override fun onSuccess(result: RouterResult) {
                            super.onSuccess(result)
                            finishWithResult(RewardResultType.Pro)
                        }
                    }, RESULT_OK)
            }
        }

        viewBinding.viewWatch.setOnClickListener {
            AdIncentiveEvents.INSTANCE.trackClick("ad_play", fromRewardSource)
            requiredViewModel().showAgreement(this)
        }

        // Only true emissions pass RewardVisibleFilter, and each one ends the screen with Reward;
        // the subscription is added to disposables.
        requiredViewModel().observeAgreement()
            .filter(RewardVisibleFilter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { _ ->
                finishWithResult(RewardResultType.Reward)
            }.addTo(disposables)
    }

    private fun finishWithResult(type: RewardResultType) {
        // The result goes under the "data" extra, the same key that onCreate uses for the Fail
        // default.
        val result = Intent().putExtra("data", type)
        setResult(RESULT_OK, result)
        finish()
    }

    override fun finish() {
        // Every finish path, including close and back, fades out with alpha_out and runs no enter
        // animation.
        overridePendingTransition(0, R.anim.alpha_out)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        window.translateStatusBar()
        SubscriptionTracker.setFrom("incentive_ad")
        // This preset means leaving by back or close reports Fail unless a later finishWithResult
        // overwrites it.
        setResult(RESULT_OK, Intent().putExtra("data", RewardResultType.Fail))

        // Defaults to true when the extra is absent, but a null intent gives false.
        fromRewardSource = intent?.getBooleanExtra("from", true) == true
        AdIncentiveEvents.INSTANCE.trackEnter(fromRewardSource)
        setupClickListeners()
    }

}
