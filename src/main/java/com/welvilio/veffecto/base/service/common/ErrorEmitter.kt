/*
 * Forwards a download failure to the float progress emitter while it is still subscribed, and then
 * disposes the composite in every case.
 */
package com.welvilio.veffecto.base.service.common

import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable

internal class ErrorEmitter(
    private val emitter: ObservableEmitter<Float>,
    private val disposables: CompositeDisposable
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        if (!emitter.isDisposed) {
            emitter.onError(error)
        }

        disposables.dispose()
    }
}
