/*
 * Merges a list of per-download progress streams into one stream of average progress.
 */
package com.welvilio.veffecto.base.service.common

import com.welvilio.veffecto.base.service.common.DownloadService.DownloadProgressTask
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class ProgressMerger :
    Function<List<Observable<DownloadProgressTask>>, ObservableSource<out Float>> {

    override fun apply(t: List<Observable<DownloadProgressTask>>): ObservableSource<out Float> {
        // combineLatest emits nothing until every source has emitted once. After that, each new
        // value from any source emits the shared averager's mean of all the latest values.
        return Observable.combineLatest(t, ProgressAverager.averager)
    }

    companion object {
        val mapper = ProgressMerger()
    }
}
