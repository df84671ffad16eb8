/*
 * Startup activity that marks the app ready, waits for the first result from AppInitService, and
 * then routes to "home/main" in a new task with a fade transition. The first BootAct created in
 * the process navigates as soon as init reports; every later one waits an extra 600 ms. BootAct
 * finishes itself whether routing succeeds or fails. If waiting for init fails, the error is only
 * logged and no navigation happens.
 */
package com.velmetix.egm_home

import android.content.Intent
import android.os.Bundle
import com.welvilio.veffecto.base.view.BaseActivity
import com.dordeno.jallarix.common.UserBehaviorLog
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.CallbackAdapter
import com.xiaojinzi.component.support.Utils
import modules.base.common.app.screen.orientation.ScreenPortrait
import modules.base.common.app.service.init.AppInitService
import modules.base.common.app.state.AppFlags
import modules.base.common.app.statusbar.DarkStatus
import modules.base.common.app.view.ViewModelBase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 *
 * 启动app
 * 等待初始化，完成初始化后跳转到主页
 *
 */
@DarkStatus
@ScreenPortrait(false)
@RouterAnno(
    hostAndPath = "home/boot"
)
class BootAct : BaseActivity<ViewModelBase>() {

    /**
     * The `!!` makes construction throw if ServiceManager returns null for AppInitService.
     */
    private val appInitService =
        ServiceManager.get(AppInitService::class.java)!!

    companion object {
        /**
         * Kept in the companion, so it lives as long as the process: the first BootAct sees true,
         * and every later instance sees false.
         */
        private var firstLaunch = true
    }

    /**
     * Singleton error handler for the init wait. It unwraps the throwable with
     * Utils.getRealThrowable and logs its class and message as a key-value event. Any exception
     * thrown while logging is swallowed, so the onError path never throws.
     */
    object InitErrorLogger : Function1<Throwable, Unit> {
        override fun invoke(e: Throwable) {
            try {
                val extInfo = HashMap<String, String?>()
                val realError: Throwable = Utils.getRealThrowable(e)
                extInfo["error class"] = realError.javaClass.name
                extInfo["msg"] = realError.message
                UserBehaviorLog.onKVEvent("wait for init", extInfo)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A null delay is treated as 0. Example: waitForInit(600L) navigates 600 ms after the first
     * init result arrives.
     */
    fun waitForInit(delay: Long? = 0L) {
        // Only the first init result counts. Navigation runs the given delay in ms after it arrives,
        // on the main thread, and the subscription is disposed together with mDisposables.
        appInitService.subscribeInitResult().firstOrError()
            .delay(delay ?: 0L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = InitErrorLogger,
                onSuccess = {
                    navigateToHome()
                }).addTo(mDisposables)
    }

    private fun navigateToHome() {
        Router.with(mContext)
            .hostAndPath("home/main")
            .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .afterStartAction {
                // Runs after the home screen is started and replaces the default window transition
                // with the fade animations.
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
            }
            .forward(object : CallbackAdapter() {
                override fun onError(errorResult: RouterErrorResult) {
                    super.onError(errorResult)
                    try {
                        val extInfo = java.util.HashMap<String, String?>()
                        // The `!!` sits inside the try, so a null real error ends logging early
                        // but still reaches finish().
                        val realError = Utils.getRealThrowable(errorResult.error)!!
                        extInfo["error class"] = realError.javaClass.name
                        extInfo["msg"] = realError.message
                        UserBehaviorLog.onKVEvent("Boot to Home", extInfo)
                    } catch (e: Exception) {
                    }
                    // Finishing on both the error and success paths keeps BootAct from staying in
                    // the back stack.
                    finish()
                }

                override fun onSuccess(result: RouterResult) {
                    finish()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //将启动的信号量更改为true
        AppFlags.ready = true
        // The flag flips to false here, so only the first creation in the process skips the 600 ms
        // delay.
        if (firstLaunch) {
            firstLaunch = false
            waitForInit()
        } else {
            waitForInit(600L)
        }
    }


}
