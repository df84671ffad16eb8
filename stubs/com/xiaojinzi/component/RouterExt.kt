/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component

import com.xiaojinzi.component.impl.Call
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Navigates; callback runs (main thread) once the page has started. Errors and cancels are dropped. */
fun Call.forward(callback: (RouterResult) -> Unit) {
    forward(object : CallbackAdapter() {
        override fun onSuccess(result: RouterResult) {
            callback(result)
        }
    })
}

/** Navigates and suspends until the page has started; a failed navigation throws its error, a cancelled one cancels. */
suspend fun Call.await(): RouterResult = suspendCancellableCoroutine { cont ->
    forward(object : CallbackAdapter() {
        override fun onSuccess(result: RouterResult) {
            if (cont.isActive) cont.resume(result)
        }

        override fun onError(errorResult: RouterErrorResult) {
            if (cont.isActive) cont.resumeWithException(errorResult.error)
        }

        override fun onCancel(request: RouterRequest) {
            cont.cancel()
        }
    })
}
