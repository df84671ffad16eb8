/*
 * Error callback for Rx subscriptions that prints the stack trace.
 */
package app.canvas.board.presenter

import io.reactivex.functions.Consumer

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
