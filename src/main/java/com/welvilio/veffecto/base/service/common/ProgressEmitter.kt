package com.welvilio.veffecto.base.service.common

import io.reactivex.ObservableEmitter

/**
 * Sends progress values to the emitter and drops them silently once it is disposed.
 */
internal class ProgressEmitter(private val emitter: ObservableEmitter<Float>) :
    (Float) -> Unit {

    fun emitProgress(progress: Float) {
        if (emitter.isDisposed) return

        emitter.onNext(progress)
    }

    override fun invoke(progress: Float) {
        emitProgress(progress)
    }
}
