/*
 * Picks which version of the subscription screen to open and passes the choice on as the boolean
 * extra "isToIrregularity" in the request it proceeds with. In dev builds with the stored
 * "isAskToIrregularity" flag set, a dialog lets the developer choose. Otherwise the subscription
 * service is queried while a loading dialog is shown. Each path either proceeds the chain once or,
 * if the dialog is cancelled, reports an error through the chain callback.
 */
package com.welvilio.veffecto.billing.gp.module.home.view

import androidx.appcompat.app.AlertDialog
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.service.ServiceManager
import common.app.lib.base.dialog.LoadingDialog
import common.app.lib.base.rx.holdDisposable
import common.app.lib.base.service.storage.KeyValueService
import common.app.lib.base.service.subscription.SubscriptionService
import common.env.config.DevConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 进入订阅界面的拦截器,判断是否要进入不合规界面
 */
class DecisionToIrregularityOrNotInterceptor : RouterInterceptor {

    override fun intercept(chain: RouterInterceptor.Chain) {
        // Both checks must pass; the !! on the activity below throws if no activity is found.
        if (DevConfig.isDev && ServiceManager.get(KeyValueService::class.java)!!.getBoolean("isAskToIrregularity")) {
            val request = chain.request()
            val activity = request.getRawOrTopActivity()
            val alertDialog = AlertDialog.Builder(activity!!)
                .setTitle("Develop Tip")
                .setMessage("是否去不合规页面")
                .setPositiveButton("去不合规") { _, _ ->
                    chain.proceed(chain.request().toBuilder().putBoolean("isToIrregularity", true).build())
                }
                .setNegativeButton("去合规") { _, _ ->
                    chain.proceed(chain.request().toBuilder().putBoolean("isToIrregularity", false).build())
                }
                .setOnCancelListener {
                    // Cancelling ends the route with an error, so the chain neither waits forever
                    // nor proceeds without a choice.
                    chain.callback().onError(Exception("被取消啦"))
                }
                .setCancelable(true)
                .create()

            alertDialog.show()

            // Returning keeps the subscription check below from proceeding the chain a second
            // time.
            return
        }

        val request = chain.request()
        val activity = request.getRawActivity()
        var dialog: LoadingDialog? = null
        // The later subscribeOn is nearest the subscriber, so doOnSubscribe runs on the main
        // thread where the dialog can be shown, while the isSubscribed query, delayed 200 ms, runs
        // on io.
        val observable =
            ServiceManager.get(SubscriptionService::class.java)!!.isSubscribed()
                .delay(200L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // With no raw activity, no loading dialog is shown, but the query still runs.
                    if (activity == null) {
                        return@doOnSubscribe
                    }
                    dialog = LoadingDialog(activity)
                    dialog!!.show()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Runs after success, error or disposal, so the dialog never outlives the
                    // query.
                    dialog?.dismiss()
                    dialog = null
                }
        // On an error the route still proceeds, with the flag false.
        holdDisposable(observable.subscribeBy({
            chain.proceed(chain.request().toBuilder().putBoolean("isToIrregularity", false).build())
        }) { isSubscribed ->
            val requestBuilder: RouterRequest.Builder = chain.request().toBuilder()
            // The subscription result becomes the flag, so subscribed users get true and the
            // activity opens AbnormalFragment.
            chain.proceed(requestBuilder.putBoolean("isToIrregularity", isSubscribed).build())
        })
    }
}
