/*
 * Describes an upload contract where a batch of tasks becomes one list of completed results, while
 * progress for all tasks arrives on one shared stream. Progress, completion and failure beans
 * extend UploadTaskBean through its copy constructor, so each keeps the tag of the task it came
 * from. observeAverageProgress uses that tag to split the shared stream back into per-task
 * streams.
 */
package com.welvilio.veffecto.base.service.common

import androidx.annotation.Keep

import app.util2.AppUtils

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toObservable

import java.io.File
import java.io.IOException

interface UploadService {
    fun uploadTasks(tasks: List<UploadTaskBean>): Single<List<UploadTaskCompletedBean>>
    fun observeProgress(): Observable<UploadTaskProgressBean>
    /**
     * combineLatest emits nothing until every tag's stream has reported once. After that it emits
     * the mean of each task's latest progress, so two tags at 0.5 and 1.0 yield 0.75.
     */
    fun observeAverageProgress(tags: List<String>): Observable<Float> {
        return tags
            // tag 转化为对应任务的进度流
            .map { tag ->
                observeProgress().filter { it.tag == tag }
            }
            .toObservable()
            .toList()
            .flatMapObservable { observables ->
                // 合并所有进度并求平均值
                Observable.combineLatest<UploadTaskProgressBean, Float>(
                    observables
                ) { progressValues ->
                    progressValues.map { it as UploadTaskProgressBean }.map {
                        it.progress
                    }.reduceRightOrNull { progress, acc -> progress + acc }
                        .let { it ?: 0f } / progressValues.size
                }
            }
    }

    @Keep
    open class UploadTaskBean(
        val tag: String = AppUtils.generateTag(),
        val localFile: File,
        val retryCount: Int,
    ) {
        /**
         * Copies the tag, file and retry count, so a derived bean matches its source task by tag.
         */
        constructor(target: UploadTaskBean) : this(target.tag, target.localFile, target.retryCount)
    }

    @Keep
    open class UploadTaskCompletedBean(
        val url: String,
        val task: UploadTaskBean,
    ) : UploadTaskBean(task) {
        constructor(target: UploadTaskCompletedBean) : this(
            target.url, task = target.task
        )

    }

    @Keep
    class UploadTaskProgressBean(
        val progress: Float,
        val task: UploadTaskBean,
    ) : UploadTaskBean(task)

    @Keep
    class UploadTaskFailBean(
        val error: UploadFailException,
        val task: UploadTaskBean,
    ) : UploadTaskBean(task)

    @Keep
    class UploadFailException(
        message: String? = null,
        cause: Throwable? = null
    ) : IOException(message, cause)
}
