/*
 * Router interceptor that adds the boolean "isToIrregularity" to a navigation request and then
 * proceeds with it. In debug builds with a developer switch on, a dialog lets the developer pick
 * the value, and cancelling the dialog fails the route. Otherwise the value comes from the base
 * service's observable after a 200 ms delay. A loading dialog covers the raw activity while the
 * query runs.
 */
package com.welvilio.veffecto.billing.module.home.view

import app.base.dialog.LoadingDialog
import app.debug.DebugFlags
import app.theme.ServiceLocator
import app.util2.DisposableRegistry
import com.xiaojinzi.component.impl.RouterInterceptor
import androidx.appcompat.app.AlertDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DecisionToIrregularityOrNotInterceptor : RouterInterceptor {
    override fun intercept(chain: RouterInterceptor.Chain) {

        // The switch is read from the develop service, falling back to that service's default for
        // the same key. Both conditions must hold.
        if (DebugFlags.instance.isDebug() && ServiceLocator.getDevelopService()
                .run { getBoolean("isAskToIrregularity", getDefaultBoolean("isAskToIrregularity")) }
        ) {
            val request = chain.request()
            AlertDialog.Builder(request.rawOrTopActivity!!)
                .run {
                    setTitle("Develop Tip")
                    setMessage("是否去不合规页面")
                    setPositiveButton("去不合规") { _, _ ->
                        chain.proceed(
                            chain.request().toBuilder().putBoolean("isToIrregularity", true)
                                .build()
                        )
                    }
                    setNegativeButton("去合规") { _, _ ->
                        chain.proceed(
                            chain.request().toBuilder().putBoolean("isToIrregularity", false)
                                .build()
                        )
                    }
                    setOnCancelListener {
                        // The dialog is cancelable, so back or an outside tap reports an error to
                        // the callback instead of proceeding, and navigation stops.
                        chain.callback().onError(Exception("被取消啦"))
                    }
                    setCancelable(true)
                    create().show()
                }
            // Returning here ensures the dialog path and the asynchronous query never both proceed
            // the same chain.
            return
        }

        var loadingDialog: LoadingDialog? = null
        val request = chain.request()
        val rawActivity = request.rawActivity
        // A failed query proceeds with false, so billing errors never block navigation. The flag is
        // the review (irregularity) flag the app's ObservableFlag service hands out.
        val sub = ServiceLocator.getBaseService()
            .observe()
            .delay(200, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            // Show a loading dialog on the main thread while the billing state is queried
            .doOnSubscribe {
                // This runs on the main thread because of the later subscribeOn(mainThread()).
                // With no raw activity, no dialog appears but the query still runs.
                rawActivity?.let {
                    loadingDialog = LoadingDialog(it).also {
                        it.show()
                    }
                }
            }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                rawActivity?.let {
                    // Dismissal is skipped once the activity is destroyed, but the reference is
                    // cleared either way.
                    if (!it.isDestroyed) {
                        loadingDialog?.dismiss()
                    }
                }
                loadingDialog = null
            }
            .subscribeBy(onError = {
                chain.proceed(
                    chain.request().toBuilder().putBoolean("isToIrregularity", false)
                        .build()
                )
            }, onSuccess = {
                chain.proceed(
                    chain.request().toBuilder().putBoolean("isToIrregularity", it)
                        .build()
                )
            })

        // The subscription is handed to DisposableRegistry, and the interceptor keeps no reference
        // to it.
        DisposableRegistry.add(sub)
    }
}
