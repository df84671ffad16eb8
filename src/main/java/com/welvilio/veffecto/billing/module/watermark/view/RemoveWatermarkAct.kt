/*
 * Shows a routed remove-watermark screen with two ways to lose the watermark, and reports success
 * to its caller as RESULT_OK. The membership option opens the subscription home route and passes
 * an OK result straight back. The watermark-only option runs the billing service's subscription
 * flow, shows a toast, then waits two seconds before returning. During that wait clickLocked
 * blocks the three click areas and the back key, and every exit goes through finish.
 */
package com.welvilio.veffecto.billing.module.watermark.view

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.welvilio.veffecto.base.interceptor.AlphaInAnimInterceptor
import com.welvilio.veffecto.base.view.BaseActivity
import com.welvilio.veffecto.billing.R
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import app.base.ThrottledClickListener
import app.base.ToastUtils
import app.analytics2.getFragmentActivity
import app.analytics2.translateStatusBar
import app.purchase.SubscriptionTracker
import app.theme.ServiceLocator
import app.watermark.WatermarkLogger
import watermark.price.WatermarkPriceViewModel
import com.bumptech.glide.Glide
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@RouterAnno(
    hostAndPath = "subscription/removeWaterMark",
    interceptors = [AlphaInAnimInterceptor::class]
)
class RemoveWatermarkAct : BaseActivity<WatermarkPriceViewModel>() {
    /**
     * Set when the two-second success delay is subscribed. While it is true, clicks are ignored
     * and back is swallowed so nothing can cut the delayed result short.
     */
    private var clickLocked = false
    private lateinit var ivRemoveWatermark: ImageView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.billing_remove_watermark_act)
        window.translateStatusBar()
        ivRemoveWatermark = findViewById(R.id.iv_remove_watermark)!!
        Glide.with(this@RemoveWatermarkAct)
            .load(R.drawable.billing_remove_watermark)
            .into(ivRemoveWatermark)
        // The price text is refreshed on the main thread for each emission, and the subscription
        // is added to disposables().
        viewModel!!.observePriceDesc()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { desc ->
                findViewById<AppCompatTextView>(R.id.tv_water_price_desc)!!.text = desc
            })
            .addTo(disposables())
        // 点击根布局关闭
        findViewById<LinearLayout>(R.id.ll_root)!!.setOnClickListener(ThrottledClickListener({
            // Closing here never calls setResult, so the caller receives Android's default
            // cancelled code.
            if (clickLocked) return@ThrottledClickListener
            finish()
        }))
        findViewById<LinearLayout>(R.id.ll_pro)!!.setOnClickListener(ThrottledClickListener({
            if (clickLocked) return@ThrottledClickListener
            // The purchase source is recorded before leaving for the subscription home route.
            SubscriptionTracker.setFrom("watermark")
            WatermarkLogger.INSTANCE.logPageClick("成为会员")
            Router.with(getFragmentActivity()!!)
                .hostAndPath("subscription/home")
                .requestCodeRandom()
                .forwardForResultCodeMatch(object : CallbackAdapter() {
                    override fun onSuccess(result: RouterResult) {
                        super.onSuccess(result)
                        // 成功后回调
                        returnSuccess()
                    }
                }, Activity.RESULT_OK)
        }))
        // 只去水印
        findViewById<LinearLayout>(R.id.ll_remove_water_mark)!!.setOnClickListener(ThrottledClickListener({
            if (clickLocked) return@ThrottledClickListener
            WatermarkLogger.INSTANCE.logPageClick("只去买水印")
            ServiceLocator.getBillingService().showSubscriptionPage(getFragmentActivity()!!)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribe({
                    ToastUtils.showToast("Watermark Removed")
                    // The toast appears at once, but the screen closes only after the delay.
                    scheduleSuccessReturn()
                }, WatermarkErrorHandler)
        }))
    }

    override fun getViewModelClass(): Class<WatermarkPriceViewModel> = WatermarkPriceViewModel::class.java

    // 延迟 2 秒后返回成功结果，期间锁定点击和返回键
    private fun scheduleSuccessReturn() {
        Completable
            .complete()
            .delay(2L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { clickLocked = true }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action { returnSuccess() })
            .addTo(disposables())
    }

    private fun returnSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * This runs on every exit, including success returns, so the fade-out animation and the close
     * log happen each time.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.alpha_out)
        WatermarkLogger.INSTANCE.logPageClick("关闭")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Returning true consumes back while locked, so the pending success return is not
            // cancelled.
            KeyEvent.KEYCODE_BACK -> if (clickLocked) true else super.onKeyDown(keyCode, event)
            else -> super.onKeyDown(keyCode, event)
        }
    }
}
