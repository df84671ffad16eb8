package com.welvilio.veffecto.base.service.common.impl

import com.welvilio.veffecto.base.service.common.DownloadService
import com.welvilio.veffecto.base.service.common.DownloadService.DownloadCompletedTask
import com.welvilio.veffecto.base.service.common.DownloadService.DownloadFailException
import com.welvilio.veffecto.base.service.common.DownloadService.DownloadFailTask
import com.welvilio.veffecto.base.service.common.DownloadService.DownloadProgressTask
import com.welvilio.veffecto.base.service.common.DownloadService.DownloadTask
import com.xiaojinzi.component.anno.ServiceAnno
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call

/**
 * Downloads each task's url into its file over HTTP, all tasks side by side, reporting progress
 * (0..1) per tag as bytes arrive.
 */
@ServiceAnno(DownloadService::class)
class DownloadServiceImpl : DownloadService {

    private val client = OkHttpClient()
    private val progress = PublishSubject.create<DownloadProgressTask>().toSerialized()
    private val running = ConcurrentHashMap<String, Call>()
    private val completed = PublishSubject.create<DownloadCompletedTask>().toSerialized()
    private val failed = PublishSubject.create<DownloadFailTask>().toSerialized()

    override fun progressUpdates(): Observable<DownloadProgressTask> = progress

    fun completedUpdates(): Observable<DownloadCompletedTask> = completed

    fun failedUpdates(): Observable<DownloadFailTask> = failed

    fun observeProgress(tag: String): Observable<DownloadProgressTask> = progress.filter { it.task.tag == tag }

    fun observeCompleted(tag: String): Observable<DownloadCompletedTask> = completed.filter { it.task.tag == tag }

    fun observeFailed(tag: String): Observable<DownloadFailTask> = failed.filter { it.task.tag == tag }

    fun remove(task: DownloadTask) = removeByTag(task.tag)

    /** Downloads one task; its end also goes to the completed or failed stream. */
    fun queryCompletedTask(task: DownloadTask): Single<DownloadCompletedTask> = download(task)

    override fun removeByTag(tag: String) {
        running.remove(tag)?.cancel()
    }

    override fun downloadTasks(tasks: List<DownloadTask>): Single<List<DownloadCompletedTask>> =
        Observable.fromIterable(tasks)
            .concatMapEager { task -> download(task).toObservable() }
            .toList()

    private fun download(task: DownloadTask): Single<DownloadCompletedTask> = Single.fromCallable {
        val call = client.newCall(Request.Builder().url(task.url).build())
        running[task.tag] = call
        val response = try {
            call.execute()
        } catch (e: Exception) {
            throw DownloadFailException("request failed: ${task.url}", e)
        }
        response.use {
            val body = it.body()
            if (!it.isSuccessful || body == null) {
                throw DownloadFailException("HTTP ${it.code()} for ${task.url}")
            }
            val total = body.contentLength()
            task.downloadTo.parentFile?.mkdirs()
            val part = File(task.downloadTo.path + ".part")
            body.byteStream().use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        if (total > 0) progress.onNext(DownloadProgressTask(task, done.toFloat() / total))
                    }
                }
            }
            if (!part.renameTo(task.downloadTo)) {
                part.copyTo(task.downloadTo, overwrite = true)
                part.delete()
            }
            progress.onNext(DownloadProgressTask(task, 1f))
            DownloadCompletedTask(task)
        }
    }.doOnSuccess { completed.onNext(it) }
        .doOnError { failed.onNext(DownloadFailTask(task, it as? DownloadFailException ?: DownloadFailException(it.message, it))) }
        .doFinally { running.remove(task.tag) }.subscribeOn(Schedulers.io())
}
