/*
 * Runs the boot screen: it shows startup progress from the view model, runs a data migration check
 * once boot is done, and goes to the home route when the migration helper emits an event. Progress
 * and completion come from two Rx streams, both added to compositeDisposable. Any value on
 * DataMigrationHelper.toNextEvents calls forwardToHome. That method finishes this activity whether
 * routing succeeds or fails. StartupFlags.progressShown keeps the progress bar hidden on later
 * passes.
 */
package com.velmetix.egm_home.module.boot.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.velmetix.egm_home.R
import app.home.binding.HomeBootBinding
import boot.impl.DelegatingBootUseCase
import app.base.ActivityStack
import app.annotation.ClassTag
import com.common.app.base.startup.StartupFlags
import app.video.core.base.page.annotation.ActivityFlag
import app.datamigration.DataMigrationHelper
import com.welvilio.veffecto.base.view.BaseActivity
import com.facebook.appevents.AppEventsLogger
import com.dordeno.jallarix.app.target.ToNextEvent
import com.dordeno.jallarix.common.UserBehaviorLog
import app.util2.ContextUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import com.xiaojinzi.component.support.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

@ClassTag
@ActivityFlag(false)
@RouterAnno(hostAndPath = "home/boot")
@ActivityStack.ActivityName("bootAct")
class BootAct : BaseActivity<DelegatingBootUseCase>() {

    private lateinit var logger: AppEventsLogger

    // Inflates the layout binding reflectively
    private val binding: HomeBootBinding by lazy {
        // Lazy, so the first access inside setContentView inflates it; invoke gets a null receiver
        // because the generated inflate method is static.
        HomeBootBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, ContextUtils.getInflater(this)) as HomeBootBinding
    }

    override fun getViewModelClass(): Class<DelegatingBootUseCase> {
        return DelegatingBootUseCase::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An instance that isn't the task root finishes before it inflates, subscribes or logs
        // anything, so only a root instance runs the boot flow.
        if (!isTaskRoot) {
            finish()
            return
        }

        setContentView(binding.root)

        with(binding) {

            // The bar shows only while the flag is still false. The flag is set right after, so a
            // later BootAct sees true and hides the bar, unless something resets it.
            progressBar.visibility =
                if (StartupFlags.progressShown) View.GONE else View.VISIBLE

            StartupFlags.progressShown = true

            // Must be assigned before logFriendRequest, which reads this lateinit field.
            logger = AppEventsLogger.newLogger(this@BootAct)

            logFriendRequest()

        }

        listOf(
            requiredViewModel().observeBootProgress().observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeBy(onNext = { progress ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.progressBar.setProgress(progress, true)
                } else {
                    binding.progressBar.setProgress(progress)
                }
            }),
            requiredViewModel().observeBootDone().observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeBy(onNext = {
                DataMigrationHelper.toCheckDataMigration(
                    this,
                    1,
                    false,
                    false
                )
            })
        ).forEach {
            // Both subscriptions are tied to compositeDisposable so their lifetime follows the
            // base activity's disposal.
            it.addTo(compositeDisposable)
        }

        // Observed with this activity's lifecycle; if the LiveData already holds a value, it is
        // delivered once the activity becomes active, which also triggers navigation.
        DataMigrationHelper.toNextEvents.observe(
            this,
            object : Observer<ToNextEvent> {
                override fun onChanged(t: ToNextEvent) {
                    // The event's contents are ignored; any emission forwards to home.
                    forwardToHome()
                }

            }
        )

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 拦截返回键
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun forwardToHome() {
        // Starts the home route in a new task and fades in after the start; both callbacks finish
        // this activity, so the boot screen never stays behind.
        Router
            .with(fragmentContext)
            .hostAndPath("home/main")
            .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .afterStartAction {
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
            }
            .forward(object : CallbackAdapter() {
                override fun onError(errorResult: RouterErrorResult) {
                    super.onError(errorResult)
                    try {
                        // Only when an underlying throwable can be extracted are its class name
                        // and message recorded under the "Boot to Home" event.
                        Utils.getRealThrowable(errorResult.error)?.let {
                            UserBehaviorLog.onKVEvent(
                                "Boot to Home",
                                HashMap<String, String?>().apply {
                                    put("error class", it::class.java.name)
                                    put("msg", it.message)
                                }
                            )
                        }
                    } catch (e: Exception) {
                    }

                    finish()
                }

                override fun onSuccess(result: RouterResult) {

                    finish()

                }
            })
    }

    private fun logFriendRequest() {
        logger.logEvent("sentFriendRequest")
    }

}
