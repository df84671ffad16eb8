/*
 * Hosts the subscription screen at route "subscription/home", reached after the interceptor has
 * set "isToIrregularity" and the bottom slide-in interceptor has run. On a fresh start the flag
 * picks AbnormalFragment or NormalFragment. Each emission of the view model's subscribePublisher
 * finishes the screen with RESULT_OK. Closing slides the screen out to the bottom and is tracked,
 * and back presses are ignored while the view model is restoring.
 */
package com.welvilio.veffecto.billing.gp.module.home.view

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.mh.activity.viewModels
import com.welvilio.veffecto.base.interceptor.BottomSlideInInterceptor
import com.welvilio.veffecto.base.view.BaseActivity
import com.welvilio.veffecto.billing.gp.module.home.vm.BriveLinViewModel
import com.welvilio.veffecto.subscription.R
import com.xiaojinzi.component.anno.RouterAnno
import common.app.lib.base.track.page.WatermarkTracker
import common.app.lib.ui.window.WindowUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

@RouterAnno(
    hostAndPath = "subscription/home",
    interceptors = [DecisionToIrregularityOrNotInterceptor::class, BottomSlideInInterceptor::class]
)
class SubscribeAct : BaseActivity<BriveLinViewModel>() {

    /**
     * Lazy because the intent is only read once the activity exists; a missing extra means false.
     */
    private val toIrregularity by lazy {
        intent.getBooleanExtra("isToIrregularity", false)
    }

    override fun finish() {
        super.finish()
        // Exit slides down with no enter animation; each finish, including the one in
        // successReturn, also records a close.
        overridePendingTransition(0, R.anim.slide_out_bottom)
        WatermarkTracker.trackClose("关闭")
    }

    override fun canSwipeBack(): Boolean {
        return true
    }

    override fun onCreateViewModel(): BriveLinViewModel {
        return viewModels<BriveLinViewModel>().value
    }

    fun isToIrregular() = toIrregularity

    @Suppress("MemberVisibilityCanBePrivate")
    fun successReturn() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.billing_main_act)
        WindowUtils.applyStyle(window)
        WatermarkTracker.trackOpen()

        // Only a fresh start adds the fragment; on recreation the restored one in R.id.fl is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fl,
                    if (isToIrregular()) AbnormalFragment.newInstance() else NormalFragment.newInstance()
                )
                .commit()
        }

        // Observed on the main thread because successReturn finishes the activity; the
        // subscription is added to mDisposables.
        mViewModel!!.subscribePublisher
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                successReturn()
            }
            .addTo(mDisposables)
    }

    @Suppress("DEPRECATION")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back key while restoring keeps the user from leaving part way through
            // a restore.
            if (mViewModel!!.restoring) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
