/*
 * Maps the latest values of several download progress sources to their mean progress.
 */
package com.welvilio.veffecto.base.service.common

import com.welvilio.veffecto.base.service.common.DownloadService.DownloadProgressTask
import io.reactivex.functions.Function

internal class ProgressAverager : Function<Array<Any>, Float> {
    override fun apply(args: Array<Any>): Float {
        // Each argument must be a DownloadProgressTask or a ClassCastException is thrown. For 0.2,
        // 0.5 and 0.8 the sum is 1.5, so 1.5 / 3 = 0.5. With no arguments the result is 0f / 0,
        // which is NaN.
        return (args.map { it as DownloadProgressTask }
            .map(DownloadProgressTask::progress)
            .reduceOrNull { sum, progress -> sum + progress } ?: 0f) / args.size
    }

    companion object {
        val averager = ProgressAverager()
    }
}
