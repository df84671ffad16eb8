/*
 * Contract for a tag-based downloader: implementations supply downloadTasks and a stream of
 * progress updates, and the default methods build on those two. tagProgress averages the progress
 * of several tags. taskProgress subscribes to that average before it starts the downloads, and it
 * merges both into one stream that completes or fails with the downloads.
 */
package com.welvilio.veffecto.base.service.common

import androidx.annotation.Keep
import app.util2.AppUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import java.io.File
import java.io.IOException

interface DownloadService {
    fun downloadTasks(tasks: List<DownloadTask>): Single<List<DownloadCompletedTask>>

    /**
     * This emits only once every tag has reported at least once, because combineLatest waits for
     * each source; for example, tags at 40 and 80 give (40+80)/2 = 60.
     */
    fun tagProgress(tags: List<String>): Observable<Float> {
        return tags
            .map { tag ->
                progressUpdates().filter { it.tag == tag }
            }
            .toObservable()
            .toList()
            .flatMapObservable { observables ->
                // average progress over all tags
                Observable.combineLatest(observables) { progressValues ->
                    val progressTasks: List<DownloadProgressTask> =
                        progressValues.map { it as DownloadProgressTask }
                    (progressTasks.map { it.progress }.reduceOrNull { acc, value ->
                        acc + value
                    } ?: 0f) / progressValues.size
                }
            }
    }

    fun progressUpdates(): Observable<DownloadProgressTask>

    /** Stops the running download of that tag, if any; its downloadTasks then fails. */
    fun removeByTag(tag: String)

    fun taskProgress(tasks: List<DownloadTask>): Observable<Float> {
        // Both subscriptions go into bag, so disposing the returned stream or finishing the
        // downloads drops them together; the list of completed tasks is not emitted.
        return Observable.create<Float> { emitter ->
            val bag = CompositeDisposable()
            if (emitter.isDisposed) {
                return@create
            }
            emitter.setCancellable {
                bag.dispose()
            }

            // start listen progress update
            tasks.map { it.tag }.let { tags ->
                tagProgress(tags).subscribeBy(onNext = {
                    if (!emitter.isDisposed) {
                        emitter.onNext(it)
                    }
                })
            }.addTo(bag)

            // start download all tags
            downloadTasks(tasks).subscribeBy(onError = {
                if (!emitter.isDisposed) {
                    // However the download ends, bag is disposed afterwards so the progress
                    // subscription stops as well.
                    emitter.onError(it)
                }
                bag.dispose()
            }, onSuccess = {
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
                bag.dispose()
            }).addTo(bag)
        }
    }

    /**
     * The tag links a task to its progress updates; when it is omitted, it comes from
     * AppUtils.generateTag.
     */
    @Keep
    open class DownloadTask(val tag: String = AppUtils.generateTag(), val url: String, val downloadTo: File) {
        constructor(url: String, downloadTo: File) : this(AppUtils.generateTag(), url, downloadTo)
        /**
         * Copies keep the tag, so the completed, progress and fail subclasses built from a task
         * match it by tag.
         */
        constructor(target: DownloadTask) : this(target.tag, target.url, target.downloadTo)
    }

    @Keep
    open class DownloadCompletedTask(val task: DownloadTask) : DownloadTask(task) {
        constructor(target: DownloadCompletedTask) : this(target.task)
    }

    @Keep
    class DownloadProgressTask(val task: DownloadTask, val progress: Float) : DownloadTask(task)

    @Keep
    class DownloadFailTask(val task: DownloadTask, val error: DownloadFailException) : DownloadTask(task)

    @Keep
    class DownloadFailException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)
}
