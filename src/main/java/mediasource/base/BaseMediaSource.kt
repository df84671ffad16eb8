/*
 * Base for attribution sources that re-run requestAttribution() after a delay, keeping a shared
 * retry counter and a limit that subclasses may raise.
 */
package mediasource.base

import android.content.Context
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.platform.mobile.sdk.mediasource.MediaSourceStorage

abstract class BaseMediaSource(private val appContext: Context) {
    var retryCount = 0
    var retryLimit = 5

    fun setTracker(tracker: MediaSourceStorage) {
        // The value is not kept.
    }

    val context: Context
        get() = appContext

    abstract fun requestAttribution()

    fun scheduleRetry() {
        retryDelayed(5000)
    }

    /**
     * A retry is still launched while retryCount equals retryLimit; the counter rises only after
     * the delay, just before requestAttribution() runs again.
     */
    fun retryDelayed(mills: Long) {
        if (retryCount > retryLimit) {
            return
        }
        GlobalScope.launch {
            delay(mills)
            retryCount++
            requestAttribution()
        }
    }

    abstract fun start()
}
