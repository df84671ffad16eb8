/*
 * As a Cancellable, cancelling disposes the whole composite, ending every subscription it tracks.
 */
package com.welvilio.veffecto.base.service.common

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Cancellable

internal class DisposeOnCancel(
    private val disposables: CompositeDisposable
) : Cancellable {
    override fun cancel() {
        disposables.dispose()
    }
}
