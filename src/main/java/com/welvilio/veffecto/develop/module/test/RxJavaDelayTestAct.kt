/*
 * Provides a routed screen whose four handlers each emit the value 1 through RxJava and show the
 * same toast when it arrives. Two use Single and two use Observable. For each type, one handler
 * uses two observeOn calls (io, then main thread), while the other subscribes on io and observes
 * on the main thread. Each subscriber posts the toast through a main-dispatcher coroutine if it is
 * not already on the main thread, and each subscription joins the inherited compositeDisposable.
 */
package com.welvilio.veffecto.develop.module.test

import android.os.Bundle
import android.view.View
import app.base.ToastUtils
import com.welvilio.veffecto.base.view.BaseActivity
import app.ui.fragment.BaseViewModel
import com.welvilio.veffecto.develop.R
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.support.Utils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Registers the activity under this host-and-path so the router can open it.
 */
@RouterAnno(
    hostAndPath = "develop/rxJavaDelayTest",
)
class RxJavaDelayTestAct : BaseActivity<BaseViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.develop_rx_java_delay_test)
    }

    /**
     * Only the second observeOn sets the delivery thread; the io hop adds one more scheduler
     * switch before it.
     */
    fun singleSignalDelayTest(view: View) {
        Single.just(1)
            .observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                if (Utils.isMainThread()) {
                    ToastUtils.showToast("成功啦")
                } else {
                    // Fallback for delivery off the main thread: Dispatchers.Main moves the toast
                    // back onto the UI thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        ToastUtils.showToast("成功啦")
                    }
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * subscribeOn moves only the emission of the prebuilt value to io; observeOn then brings the
     * result back to the main thread.
     */
    fun singleSubscribeDelayTest(view: View) {
        Single.just(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                if (Utils.isMainThread()) {
                    ToastUtils.showToast("成功啦")
                } else {
                    GlobalScope.launch(Dispatchers.Main) {
                        ToastUtils.showToast("成功啦")
                    }
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * Same double-observeOn path as singleSignalDelayTest, using Observable instead of Single.
     */
    fun observableSignalDelayTest(view: View) {
        Observable.just(1)
            .observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                if (Utils.isMainThread()) {
                    ToastUtils.showToast("成功啦")
                } else {
                    GlobalScope.launch(Dispatchers.Main) {
                        ToastUtils.showToast("成功啦")
                    }
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * Observable counterpart of singleSubscribeDelayTest.
     */
    fun observableSubscribeDelayTest(view: View) {
        Observable.just(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                if (Utils.isMainThread()) {
                    ToastUtils.showToast("成功啦")
                } else {
                    GlobalScope.launch(Dispatchers.Main) {
                        ToastUtils.showToast("成功啦")
                    }
                }
            }
            .addTo(compositeDisposable)
    }

}
