package com.welvilio.veffecto.base.service.common

import com.welvilio.veffecto.base.service.common.DownloadService.DownloadCompletedTask
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable

/**
 * Finishes a float progress stream once downloads complete, and releases the composite's
 * subscriptions at the same point.
 */
internal class CompletionEmitter(
    private val emitter: ObservableEmitter<Float>,
    private val disposables: CompositeDisposable
) : (List<DownloadCompletedTask>) -> Unit {

    fun emitCompletion(completed: List<DownloadCompletedTask>) {
        // onComplete is sent only while the emitter is still subscribed. The composite is disposed
        // in every case, so its inner subscriptions end even after cancellation.
        if (!emitter.isDisposed) {
            emitter.onComplete()
        }

        disposables.dispose()
    }

    override fun invoke(completed: List<DownloadCompletedTask>) {
        emitCompletion(completed)
    }
}
