/*
 * Runs a routed screen that offers two ways to drop the watermark: opening the subscription home
 * screen, or buying the one-time watermark product. It shows a price text from the view model.
 * Either path, when it succeeds, ends by finishing with RESULT_OK. After a successful one-time
 * purchase, the processing flag turns off the tap handlers and the back key until a two-second
 * auto-exit closes the screen. Each finish call plays a fade-out and logs a close event.
 */
package com.welvilio.veffecto.billing.gp.module.watermark.view

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import com.welvilio.veffecto.base.interceptor.AlphaInAnimInterceptor
import com.welvilio.veffecto.base.service.subs.GooglePlayBillingService
import com.welvilio.veffecto.base.view.BaseActivity
import com.welvilio.veffecto.subscription.R
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.CallbackAdapter
import lib.common.core.base.ClickThrottleListener
import lib.common.core.base.DebugLog
import lib.common.core.base.stats.events.WatermarkTracker
import lib.common.core.display.window.WindowStyle
import lib.common.core.feature.subscription.analytics.events.EventTracker
import lib.common.core.feature.subscription.ui.watermark.model.WatermarkViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@RouterAnno(
    hostAndPath = "subscription/removeWaterMark",
    interceptors = [AlphaInAnimInterceptor::class]
)
class RemoveWatermarkAct : BaseActivity<WatermarkViewModel>() {

    override fun onCreateViewModel(): WatermarkViewModel {
        // viewModels() gives an activity-scoped lazy delegate, and reading it here creates or
        // fetches the instance.
        val vm: WatermarkViewModel by viewModels()
        return vm
    }

    /**
     * This is set only when the auto-exit delay is subscribed and is never reset, because the
     * screen closes once the delay ends.
     */
    private var processing = false

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        setContentView(R.layout.billing_remove_watermark_act)
        WindowStyle.setup(window)

        // The price text is applied on the main thread, and the subscription is kept in
        // mDisposables with the screen's other subscriptions.
        viewModel!!.priceDescription()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { findViewById<AppCompatTextView>(R.id.tv_water_price_desc).text = it }
                .addTo(mDisposables)

        // 点击空白区域，直接退出
        findViewById<LinearLayout>(R.id.ll_root).setOnClickListener(ClickThrottleListener {
            // Taps outside are ignored while the exit countdown runs.
            if (processing) return@ClickThrottleListener
            finish()
        })

        // 点击成为会员
        findViewById<LinearLayout>(R.id.ll_pro).setOnClickListener(
                ClickThrottleListener {
                    if (processing) return@ClickThrottleListener
                    WatermarkTracker.track("watermark")
                    EventTracker.track("成为会员")
                    // The callback fires only when the home screen returns RESULT_OK, and this
                    // screen then passes RESULT_OK back too.
                    Router
                            .with(mContext)
                            .hostAndPath("subscription/home")
                            .requestCodeRandom()
                            .forwardForResultCodeMatch(object : CallbackAdapter() {
                                override fun onSuccess(result: RouterResult) {
                                    super.onSuccess(result)
                                    finishWithResult()
                                }
                            }, Activity.RESULT_OK)
                }
        )

        // 专属水印购买
        findViewById<LinearLayout>(R.id.ll_remove_water_mark).setOnClickListener(
                ClickThrottleListener {
                    if (processing) return@ClickThrottleListener
                    EventTracker.track("只去买水印")
                    val subService = ServiceManager.get(GooglePlayBillingService::class.java)!!
                    // Loading is hidden only on completion, and failures go to
                    // BillingErrorHandler.
                    subService.purchase(mContext, "watermark_remove_onetime")
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { showLoading() }
                            .doOnComplete { hideLoading() }
                            .subscribe({
                                DebugLog.log("Watermark Removed")
                                // The purchase has completed, so the delayed close starts.
                                scheduleAutoExit()
                            }, BillingErrorHandler)
                }
        )
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun scheduleAutoExit() {
        // Because subscribeOn(main) sits below doOnSubscribe, processing is set on the main
        // thread, while the upper io subscribeOn only moves the delay. After two seconds,
        // finishWithResult runs on the main thread.
        Completable.complete()
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { processing = true }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    finishWithResult()
                }
                .addTo(mDisposables)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While processing is set, the back key is consumed so the user can't leave before the
        // delayed close.
        if (keyCode == KeyEvent.KEYCODE_BACK && processing) return true
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each finish call in this class, including finishWithResult and the outside tap, passes
     * through here, so the fade-out and the close event follow it.
     */
    override fun finish() {
        super.finish()
        // The 0 means no enter animation for the next screen, and alpha_out fades this one out.
        overridePendingTransition(0, R.anim.alpha_out)
        EventTracker.track("关闭")
    }
}
