/*
 * Fetches the list of algorithm models suited to this device from a server, then downloads the
 * needed ones one after another into an AlgoModels folder under the app's external files
 * directory. Building an instance starts the work: the request built from device info goes through
 * getModelListObservable and is then flat-mapped into ModelObservable. ModelObservable sorts every
 * response item into skipped or to-download, then downloads in a coroutine, where each
 * downloadModel call suspends until its task callback resumes it. Download steps are: temp
 * directory, zip, MD5 check, unzip, rename into the final path, then register with
 * setCustomModelPath. Statuses reach listener.onStatus on the main thread through notifyResult,
 * and byte progress reaches listener.onProgress.
 */
package ai.model.download.algo

import android.os.Build
import app.storage2.FileUtils
import com.dordeno.mobile.component.common.ModelInfo
import com.dordeno.mobile.component.common._AIEventReporter
import com.dordeno.mobile.component.common._QModelManager
import com.dordeno.mobile.platform.support.api.model.AlgoModelV2Req
import com.dordeno.mobile.platform.support.api.model.AlgoModelV2Response
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.api.SupportApiProxy
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * In each typeList pair, first is the model accuracy and second is the algorithm type. A null or
 * empty list falls back to every available type. Constructing the object immediately fires the
 * network request from init.
 */
class AlgoModelManager(typeList: List<IntPair>?, private var listener: DownloadListener?) : ModelTask {

    /**
     * Built once on first use as "<external files dir>/AlgoModels". Every final model path and
     * temp directory is rooted here.
     */
    private val modelDirLazy by lazy {
        with(StringBuilder()) {
            append(appContext.getExternalFilesDir(null)?.absolutePath)
                .append(File.separator)
                .append("AlgoModels")
            toString()
        }
    }

    /**
     * Property initializers run in declaration order, so this request is fully filled before the
     * init block below uses it.
     */
    private var request: AlgoModelV2Req = AlgoModelV2Req().apply {
        cpuName = DeviceInfo.getHardware()
        gpuName = DeviceInfo.getGpuRenderer()
        phoneModel = DeviceInfo.getModel()
        osVersion = Build.VERSION.SDK_INT.toString()

    }.also { request ->
        val supportPlatform = _QModelManager.getSupportPlatform()

        // takeIf turns an empty list into null, and forEach returns Unit. So the elvis fallback
        // runs only when typeList is null or empty.
        typeList?.takeIf { it.isNotEmpty() }?.forEach { type ->
            request.typeList.add(AlgoModelV2Req.AlgoData().apply {
                algoType = type.second
                platform = supportPlatform
                modelAccuracy = type.first
            })
        } ?: ModelUtils.getAvailableTypes().forEach { type ->
            request.typeList.add(AlgoModelV2Req.AlgoData().apply {
                algoType = type
                platform = supportPlatform
                // Fallback types carry accuracy -1 rather than a chosen accuracy.
                modelAccuracy = -1

            })
        }
    }

    /**
     * Holds the most recently started task and is overwritten by each sequential download.
     */
    private var downloadTask: e.n.a.a? = null

    /**
     * Sends one no-match event for every requested AlgoData whose algoType is absent from the
     * response types. With an empty list, every requested entry is reported, and duplicate request
     * entries are reported twice.
     */
    private fun reportNoMatch(
        algoData: List<AlgoModelV2Req.AlgoData>,
        response: ArrayList<Int>
    ) {
        algoData.forEach {
            if (!response.contains(it.algoType)) {
                _AIEventReporter.reportALGNoMatch(
                        DeviceInfo.getHardware(),
                        DeviceInfo.getModel(),
                        DeviceInfo.getGpuRenderer(),
                        Build.VERSION.SDK_INT,
                        it.algoType,
                        it.platform,
                        it.modelAccuracy
                )
            }
        }

    }

    /**
     * An item counts as usable only if its platform, accuracy and type are non-negative and its
     * URL, version and hash are non-blank. Unusable items produce status 3 with code 1012.
     */
    private fun isCompleted(item: AlgoModelV2Response.Item): Boolean {
        return item.modelPlatform >= 0
                && item.modelAccuracy >= 0
                && item.algoType >= 0
                && !item.downUrl.isNullOrBlank()
                && !item.modelVersion.isNullOrBlank()
                && !item.hash.isNullOrBlank()
    }

    /**
     * Placed after the request property so that startRequest receives an initialized request.
     */
    init {
        startRequest(request)
    }


    private fun startRequest(request: AlgoModelV2Req) {
        // Status 0 is posted before any network call.
        notifyResult(DownloadStatus(0))
        // The server list feeds ModelObservable. An error raised in this chain is reported as 1010
        // and surfaces as status 4 with that code.
        getModelListObservable(request).flatMap { responseList ->
            getModelObservable(request.typeList, responseList)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each emitted status is posted again to the main thread through notifyResult.
                    notifyResult(it)
                }, { t ->
                    t.printStackTrace()
                    _AIEventReporter.reportALGDownloadFail(
                            1010,
                            "request exception",
                            0,
                            0,
                            0,
                            "",
                            "",
                            DeviceInfo.getHardware(),
                            DeviceInfo.getModel(),
                            DeviceInfo.getGpuRenderer(),
                            Build.VERSION.SDK_INT
                    )
                    notifyResult(DownloadStatus(4, 1010, "request exception"))

                }, EmptyAction)

    }

    /**
     * 根据列表，串行下载文件
     */
    private fun getModelObservable(
            request: List<AlgoModelV2Req.AlgoData>,
            result: List<AlgoModelV2Response.Item>?
    ): Observable<DownloadStatus> {
        // Serial downloading happens inside ModelObservable; this only wraps it with io
        // schedulers.
        return Observable.create(ModelObservable(result, request))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }

    private inner class ModelObservable(private val response: List<AlgoModelV2Response.Item>?,
                                        private val request: List<AlgoModelV2Req.AlgoData>) : ObservableOnSubscribe<DownloadStatus> {

        override fun subscribe(emitter: ObservableEmitter<DownloadStatus>) {
            // A null item list reports every requested type as unmatched plus failure 1011, then
            // emits status 4 and stops.
            if (response == null) {
                if (emitter.isDisposed) return
                reportNoMatch(request, arrayListOf())
                _AIEventReporter.reportALGDownloadFail(
                        1011,
                        "request null",
                        0,
                        0,
                        0,
                        "",
                        "",
                        DeviceInfo.getHardware(),
                        DeviceInfo.getModel(),
                        DeviceInfo.getGpuRenderer(),
                        Build.VERSION.SDK_INT
                )
                emitter.onNext(DownloadStatus(4, 1011, "request null"))
                return
            }

            // Collects the response algorithm types so the requested types missing from them can
            // be reported.
            val algoTypes = arrayListOf<Int>()
            response.forEach {
                algoTypes.add(it.algoType)
            }

            //上报请求里的算法接口，在接口里不存在的数据
            reportNoMatch(request, algoTypes)

            // Both loops run in a coroutine, and downloads are sequential because each
            // downloadModel call suspends until its callback resumes it.
            GlobalScope.launch {
                val downloadList = arrayListOf<AlgoModelV2Response.Item>()
                val modelLengthList = arrayListOf<Long>()
                var modelSize = 0L
                // First pass decides which items need downloading and totals their sizes before
                // any download begins.
                for (item in response) {
                    if (!isCompleted(item)) {
                        if (emitter.isDisposed) return@launch
                        _AIEventReporter.reportALGDownloadFail(
                                1012,
                                "无对应版本模型数据",
                                item.algoType,
                                item.modelPlatform,
                                item.modelAccuracy,
                                item.modelVersion,
                                item.downUrl,
                                DeviceInfo.getHardware(),
                                DeviceInfo.getModel(),
                                DeviceInfo.getGpuRenderer(),
                                Build.VERSION.SDK_INT
                        )
                        emitter.onNext(DownloadStatus(3, 1012, "无对应版本模型数据", item))
                        continue
                    }

                    /**
                     * 查询是否与默认模型一致
                     */
                    if (isSameModel(ModelUtils.getDefaultModelInfo(item.algoType), item)) {
                        if (emitter.isDisposed) return@launch
                        emitter.onNext(DownloadStatus(2, 1001, "和默认模型一致", item))
                        continue
                    }

                    /**
                     * 查询是否已存在
                     */
                    val relativePath = ModelUtils.buildModelPath(item)
                    val filePath = getRootDir() + File.separator + relativePath
                    FileUtils.makeDirs(getRootDir() + File.separator) //创建AlgoModels文件夹
                    // A model already counts as present only when its final path is a directory
                    // holding at least one entry.
                    val isExisted = FileUtils.isDirectoryPath(filePath) && !FileUtils.isEmptyDirectory(filePath)
                    if (isExisted) {
                        if (emitter.isDisposed) return@launch
                        emitter.onNext(DownloadStatus(2, 1002, "本地已下载", filePath, item))
                        continue
                    }
                    //需要下载算法的数据
                    downloadList.add(item)
                    /**
                     * 获取算法模型包大小
                     */
                    val filelength = ModelUtils.getContentLength(item.downUrl)
                    modelSize += filelength
                    modelLengthList.add(filelength)
                }
                // Status 1 is sent only when at least one item needs downloading.
                if (downloadList.size > 0) emitter.onNext(DownloadStatus(1))

                var downloadSize = 0L
                val downloadListSize = downloadList.size

                // Second pass downloads in list order, passing the bytes finished so far as the
                // progress baseline.
                for (index in 0 until downloadListSize) {
                    val model = downloadList[index]
                    val relativePath = ModelUtils.buildModelPath(model)
                    val filePath = getRootDir() + File.separator + relativePath
                    FileUtils.makeDirs(getRootDir() + File.separator) //创建AlgoModels文件夹
                    //开始下载
                    val result = downloadModel(
                        index,
                        downloadListSize,
                        downloadSize,
                        modelSize,
                        emitter,
                        model,
                        filePath,
                        relativePath
                    )
                    // 状态5时停止后续下载
                    if (result.status == 5) break
                    // The baseline grows after each finished model. With sizes 100 and 300, the
                    // second model's progress starts at 100 of 400.
                    downloadSize += modelLengthList[index]
                    emitter.onNext(result)
                }
                // The final status 4 closes the sequence unless the subscriber has disposed.
                if (!emitter.isDisposed) emitter.onNext(DownloadStatus(4))
            }
        }
    }

    /**
     * One temp directory per algorithm type; for type 3 it is "<root>/3_AlgoModelsTemp".
     */
    private fun getTempDir(algoType: Int) = getRootDir() + File.separator + algoType + "_AlgoModelsTemp"

    /**
     * Suspends until one of the task callbacks resumes the continuation, either with status 2 and
     * code 0 on success or with status 3 via notifyFailure.
     */
    suspend fun downloadModel(
        index: Int,
        count: Int,
        downloadedSize: Long,
        totalDownLoadSize: Long,
        emitter: ObservableEmitter<DownloadStatus>,
        item: AlgoModelV2Response.Item,
        filePath: String,
        relativePath: String
    ) = suspendCoroutine<DownloadStatus> { continuation ->
        //获取下载链接
        val downLoadUrl = item.downUrl

        //临时开辟的目录地址
        val targetTempPath = getTempDir(item.algoType)
        // Clears leftovers from an earlier attempt for the same type before the new zip lands
        // there.
        FileUtils.deleteDirectory(targetTempPath)
        //创建文件夹
        val targetTempPathFile = File(targetTempPath)
        if (!targetTempPathFile.exists()) targetTempPathFile.mkdir()

        //文件名
        val fileName: String = FileUtils.getFileName(downLoadUrl)
        //下载的zip文件地址
        val targetZipPath = targetTempPath + File.separator + fileName
        //开始下载
        val task = e.n.a.q.d().c(downLoadUrl)
        task.g(targetZipPath)
        task.M(object : e.n.a.i_2() {
            // Reports failure 1020, using the throwable's message or a fixed text when the
            // throwable is null.
            override fun d(baseTask: e.n.a.a, throwable: Throwable?) {
                if (emitter.isDisposed) return
                notifyFailure(1020, if (throwable == null) "下载过程异常" else throwable.message)
            }

            override fun k(baseTask: e.n.a.a) {
            }

            // The success path runs in order: hash check, unzip, delete the zip, replace the final
            // directory, rename the temp directory, record the custom path, report success and
            // resume.
            override fun b(baseTask: e.n.a.a) {
                if (emitter.isDisposed) return
                //校验下载的文件zip是否正确
                if (!isDownloadedFileValid(item, targetZipPath)) {
                    notifyFailure(1021, "模型文件验证没通过")
                    return
                }

                // unzipFile returns the target directory on success, or null if the zip is missing
                // or extraction throws.
                val target = unzipFile(targetZipPath, targetTempPath)
                //无论zip文件是否解压成功，都删除原文件zip
                FileUtils.deleteFile(targetZipPath)
                if (target.isNullOrBlank()) {
                    notifyFailure(1022, "解压模型文件失败")
                    return
                }

                // Any existing final directory is removed and its parent created before the temp
                // directory is renamed into place.
                FileUtils.deleteDirectory(filePath)
                FileUtils.makeDirs(File(filePath).parent)

                // The temp directory is renamed using relativePath; a false result becomes failure
                // 1023.
                val isRenameSuccess = FileUtils.renamePath(targetTempPath, relativePath)
                if (!isRenameSuccess) {
                    notifyFailure(1023, "重命名模型文件夹失败")
                    return
                }
                ModelUtils.setCustomModelPath(item.algoType, filePath)
                _AIEventReporter.reportALGDownloadSuccess(item.algoType, item.modelPlatform, item.modelAccuracy, item.modelVersion, item.downUrl)
                //下载成功
                continuation.resume(DownloadStatus(2, 0, "", filePath, item))
            }

            override fun g(baseTask: e.n.a.a, soFarByte: Int, totalByte: Int) {
            }

            // Overall progress is the baseline plus current bytes, capped at the total. A baseline
            // of 3000 plus 2500 bytes against a total of 5000 reports 5000.
            override fun h(baseTask: e.n.a.a, soFarByByte: Int, totalByte: Int) {
                listener?.onProgress(
                    item.algoType,
                    index,
                    count,
                    if ((downloadedSize + soFarByByte) > totalDownLoadSize) totalDownLoadSize else downloadedSize + soFarByByte.toLong(),
                    totalDownLoadSize
                )

            }

            override fun f(baseTask: e.n.a.a, nextByte: Int, totalByte: Int) {
            }

            /**
             * 下载任务失败后，上报失败信息，并执行回调
             */
            private fun notifyFailure(code: Int, msg: String?) {
                // Reports the failure with item and device details, then resumes with status 3
                // carrying the code, message and final path.
                if (emitter.isDisposed) return
                _AIEventReporter.reportALGDownloadFail(
                        code,
                        msg,
                        item.algoType,
                        item.modelPlatform,
                        item.modelAccuracy,
                        item.modelVersion,
                        item.downUrl,
                        DeviceInfo.getHardware(),
                        DeviceInfo.getModel(),
                        DeviceInfo.getGpuRenderer(),
                        Build.VERSION.SDK_INT
                )
                continuation.resume(DownloadStatus(3, code, msg, filePath, item))
            }
        })
        // Kept before start so the field refers to the task currently running.
        downloadTask = task
        task.start()
    }

    companion object {
        /**
         * Maps the request to the server call that returns the model list.
         */
        private val RequestMapper = Function<AlgoModelV2Req, Observable<AlgoModelV2Response>> {
            SupportApiProxy.queryAlgoModelV2(it)
        }

        /**
         * Completion handler for startRequest's subscription; completion needs no action.
         */
        private object EmptyAction : Action {
            override fun run() = Unit
        }

        /**
         * Extracts the item list from the server response.
         */
        private val ResponseItemMapper = Function<AlgoModelV2Response, List<AlgoModelV2Response.Item>> {
            it.items
        }
    }


    /**
     * A missing default model never counts as a match. If the comparison throws, the item is
     * treated as the same model and skipped.
     */
    private fun isSameModel(info: ModelInfo?, item: AlgoModelV2Response.Item): Boolean {
        if (info == null) return false
        return try {
            info.platformType == item.modelPlatform
                    && info.accuracyType == item.modelAccuracy
                    && info.modelVersion == item.modelVersion
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    /**
     * A single request becomes one server call whose items are observed on the io scheduler.
     */
    private fun getModelListObservable(request: AlgoModelV2Req): Observable<List<AlgoModelV2Response.Item>> {
        return Observable.just(request)
                .flatMap(RequestMapper)
                .map(ResponseItemMapper).observeOn(Schedulers.io())
    }

    /**
     * Uses a one-shot Observable to hop to the main thread before calling the listener. Nothing
     * happens when the listener is null.
     */
    private fun notifyResult(status: DownloadStatus) {
        return Observable.just(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Boolean> {
                    override fun onNext(t: Boolean) {
                        listener?.onStatus(status)
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
    }

    /**
     * Extracts only when zipPath is an existing file and returns targetDir as the result location.
     */
    private fun unzipFile(zipPath: String, targetDir: String): String? {
        return try {
            if (FileUtils.isFilePath(zipPath)) {
                ZipUtils.unzip(zipPath, targetDir)
                targetDir
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Valid means an existing, non-empty file whose MD5 equals the item's non-blank hash; any
     * exception counts as invalid.
     */
    private fun isDownloadedFileValid(item: AlgoModelV2Response.Item, filePath: String): Boolean {
        return try {
            val file = File(filePath)
            if (file.isFile && file.exists()) {
                FileUtils.getSizeOfPath(filePath) > 0 && !item.hash.isNullOrBlank() && item.hash == Md5Utils.getFileMd5(filePath)
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Every path in this class goes through this lazily built root.
     */
    private fun getRootDir() = modelDirLazy

}
