/*
 * Hosts the subscription screen, opened through the subscription/home route with two interceptors.
 * It places NormalFragment2 in its container and closes with RESULT_OK when BriveLinViewModel
 * signals a completed purchase. The back key does nothing while the view model is busy. Every
 * finish plays a slide-down exit animation and records a close click.
 */
package com.welvilio.veffecto.billing.module.home.view

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import app.purchase.SubscriptionTracker
import app.analytics2.translateStatusBar
import app.billing.binding.BillingMainActBinding
import com.welvilio.veffecto.base.interceptor.BottomSlideInInterceptor
import com.welvilio.veffecto.base.view.BaseActivity
import com.welvilio.veffecto.billing.R
import com.xiaojinzi.component.anno.RouterAnno
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import app.util2.ContextUtils

@RouterAnno(
    hostAndPath = "subscription/home",
    interceptors = [DecisionToIrregularityOrNotInterceptor::class, BottomSlideInInterceptor::class]
)
class SubscribeAct : BaseActivity<BriveLinViewModel>() {

    // The binding is created through its static inflate method, looked up by name
    private val binding by lazy {
        val inflater = ContextUtils.getInflater(this)
        // getMethod throws at runtime if no public method "inflate" taking a LayoutInflater exists.
        // The null receiver works only because it is static.
        BillingMainActBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as BillingMainActBinding
    }

    /**
     * Read from the launching intent on first access; false when the extra is absent.
     */
    val isToIrregularity: Boolean by lazy { intent.getBooleanExtra("isToIrregularity", false) }

    val isFromHome: Boolean by lazy { intent.getBooleanExtra("isFromHome", false) }

    override fun shouldObserveLoading(): Boolean {
        return true
    }

    override fun finish() {
        // The exit animation is set after super.finish. finishWithSuccess also passes through
        // here, so a success is tracked as a close click too.
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_bottom)
        SubscriptionTracker.trackClick("关闭")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Swallows back presses while busy, such as during the two seconds before the success
        // signal.
        if (KeyEvent.KEYCODE_BACK == keyCode && mViewModel!!.isBusy()) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.translateStatusBar()
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = NormalFragment2.newInstance()
        fragment.arguments = intent.extras
        // Only on first creation: after recreation, the fragment manager restores the earlier
        // fragment, and the one built above goes unused.
        if (savedInstanceState == null) {
            transaction.replace(R.id.fl, fragment)
            transaction.commit()
        }
        // The signal arrives off the main thread, so it is moved to the main thread before the
        // activity finishes.
        mViewModel!!.getSubscribeStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                finishWithSuccess()
            }
            .addTo(disposables)
    }

    private fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun getViewModelClass(): Class<BriveLinViewModel> {
        return BriveLinViewModel::class.java
    }
}
