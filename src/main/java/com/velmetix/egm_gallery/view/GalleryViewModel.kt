/*
 * Drives a media picker screen by exposing RxJava BehaviorSubjects that hold the recommended
 * clips, the device videos and photos, the album folders, the contents of the current folder and
 * the ordered selection. Per-list index subjects name the single row whose state changed, so a
 * view can refresh just that row. loadRawData fills the recommended list from MediaCache and
 * starts a device album scan. setupObservers, wired in init, derives videos, photos, the folder
 * list and the folder contents from the scanned albums, and derives the next-button and count
 * state from the selection. Every click handler ends in toggleSelect, and prepareDataForNext turns
 * the selection into clips, transcoding videos and compressing images while reusing earlier
 * records.
 */
package com.velmetix.egm_gallery.view

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.velmetix.egm_gallery.bean.DownloadState
import com.velmetix.egm_gallery.bean.GalleryDirBeanVO
import com.velmetix.egm_gallery.bean.GalleryItemDTO
import com.welvilio.veffecto.base.service.common.DevelopService
import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel
import com.dordeno.jallarix.base.bean.engine.VeRange
import com.elnerex.gallery.model.GRange
import com.elnerex.gallery.model.MediaModel
import com.elnerex.mediasourcelib.enums.MediaType
import com.elnerex.mediasourcelib.model.ExtMediaItem
import com.elnerex.mediasourcelib.model.MediaGroupItem
import com.elnerex.mediasourcelib.model.MediaItem
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.Utils
import com.welvilio.veffecto.base.service.common.DownloadService
import com.welvilio.veffecto.base.service.common.DownloadService.DownloadTask
import com.welvilio.veffecto.base.support.BusinessException
import app.ui.fragment.BaseViewModel
import app.base.ToastUtils
import app.gallery.GalleryModes
import app.gallery.LocalAlbumLoader
import app.media.bitmap.BitmapUtils as MediaFileUtils
import app.media.cache.MediaCache
import app.gallery.engine.listener.MediaProcessListener
import app.gallery.engine.process.MediaProcessor
import app.util2.AppUtils
import app.util2.CoroutineUtils
import app.debug.DebugFlags
import app.core.common.util.media.MediaDurationProbe
import app.gallery.engine.record.GalleryRecordManager
import app.gallery.engine.client.GalleryClient
import app.util.file.FileCopyUtils as FileUtils
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import java.io.File
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CancellableContinuation

class GalleryViewModel : BaseViewModel() {
    /**
     * Checked when loading data, when filtering folder contents and when a new selection is added;
     * in SINGLE, VIDEO_ONLY and DEMO the selection never holds more than one item.
     */
    var mode: Int = GalleryModes.DEFAULT
    val tabSubject = BehaviorSubject.createDefault(0)
     /**
      * Flipped only by tapping tab 2 again while it is already current; other tab switches and
      * every album click reset it to false.
      */
     val toggleSubject = BehaviorSubject.createDefault(false)
    /**
     * These index subjects have no initial value; each emission is the position of one row in the
     * matching list whose selectIndex or download state has just changed.
     */
    val recommendedIndex = BehaviorSubject.create<Int>()
    val videoIndex = BehaviorSubject.create<Int>()
    val photoIndex = BehaviorSubject.create<Int>()
    val dirIndex = BehaviorSubject.create<Int>()
    val dirListData = BehaviorSubject.create<List<GalleryDirBeanVO>>()
    /**
     * Position into albumsData that picks the group shown in dirData; it starts at 0, so the first
     * group is shown as soon as a non-empty album list arrives.
     */
    val albumIndex = BehaviorSubject.createDefault<Int>(0)
    val recommendedData = BehaviorSubject.create<List<GalleryItemDTO>>()
    val videosData = BehaviorSubject.create<List<GalleryItemDTO>>()
    val photosData = BehaviorSubject.create<List<GalleryItemDTO>>()
    /**
     * Starts as an empty list so toggleSelect can read it with !! before any album has loaded.
     */
    val dirData = BehaviorSubject.createDefault<List<GalleryItemDTO>>(listOf())
    private val albumsData = BehaviorSubject.create<List<MediaGroupItem>>()
     val nextEnable = BehaviorSubject.createDefault(false)
     val selectCount = BehaviorSubject.createDefault<Int>(0)
    /**
     * Insertion order is selection order, and it later becomes the selectIndex badges and
     * MediaModel.order; the same set instance is mutated in place and re-emitted on every change.
     */
    private val selectSet = BehaviorSubject.createDefault(linkedSetOf<GalleryItemDTO>())
    val loadingSubject = BehaviorSubject.createDefault(false)
    val progressSubject = BehaviorSubject.createDefault(0)
    /**
     * Holds the return value of MediaProcessor.process from the latest processMediaList call.
     */
    private var isTranscoding = false
    /**
     * Tags of every download started from recommendedClick, kept so onCleared can remove those
     * tasks.
     */
    private val downloadTags = mutableListOf<String>()

    init {
        GalleryRecordManager.init(AppUtils.getApplication())
        setupObservers()
    }

    fun loadRawData() {
        viewModelScope.launch {
            when {
                GalleryModes.DEMO == mode -> {
                    // Demo mode builds one already-completed video item for each cached media
                    // source, pointing at a local file in the app files directory; the first three
                    // sources map to three distinct demo files.
                    val demoData = mutableListOf<GalleryItemDTO>()
                    MediaCache.mediaSources.forEachIndexed { indexSelect, previewInfo ->
                         when{
                             indexSelect == 0-> {demoData.add(
                                 GalleryItemDTO(
                                     mediaType = MediaType.MEDIA_TYPE_VIDEO,
                                     downloadState = DownloadState.Completed,  // 已完成状态
                                     localPath = getFilesDirPath(AppUtils.getApplication(),"gallery_demo1.png"), // 本地路径
                                     isLoaded = true,
                                     name = "Demo${indexSelect + 1}"
                                 ))

                             }
                             indexSelect ==1->{
                                 demoData.add(
                                     GalleryItemDTO(
                                         mediaType = MediaType.MEDIA_TYPE_VIDEO,
                                         downloadState = DownloadState.Completed,  // 已完成状态
                                         localPath = getFilesDirPath(AppUtils.getApplication(),"gallery_demo2.png"), // 本地路径
                                         isLoaded = true,
                                         name = "Demo${indexSelect + 1}"
                                     )
                                 )

                             }
                             indexSelect ==2->{
                                 demoData.add(
                                     GalleryItemDTO(
                                         mediaType = MediaType.MEDIA_TYPE_VIDEO,
                                         downloadState = DownloadState.Completed,  // 已完成状态
                                         localPath = getFilesDirPath(AppUtils.getApplication(),"gallery_demo3.png"), // 本地路径
                                         isLoaded = true,
                                         name = "Demo${indexSelect + 1}"
                                     )
                                 )

                             }
                             else->{
                                 demoData.add(
                                     GalleryItemDTO(
                                         mediaType = MediaType.MEDIA_TYPE_VIDEO,
                                         downloadState = DownloadState.Completed,  // 已完成状态
                                         localPath = getFilesDirPath( AppUtils.getApplication(),"gallery_demo3.png"), // 本地路径
                                         isLoaded = true,
                                         name = "Demo${indexSelect + 1}"
                                     )
                                 )

                             }
                         }

                    }
                    // Replaces the whole recommended list; toggleSelect relies on this list having
                    // a value before any item is selected.
                    recommendedData.onNext(demoData)

                }

                else -> {
                    // 真实数据加载
                    val galleryItems = MediaCache.mediaSources.mapIndexed { index, previewInfo ->
                        GalleryItemDTO(
                            mediaType = MediaType.MEDIA_TYPE_VIDEO,
                            url = previewInfo.url,
                            downloadState = DownloadState.Normal,
                            localPath = previewInfo.previewImageUrl,
                            isLoaded = true,
                            name = "Demo${index + 1}"
                        )
                    }
                    // Each real item is initialised before the list is emitted.
                    galleryItems.forEach {
                        it.init()
                    }

                    // Real items start in the Normal state with the preview image as localPath;
                    // the video file is only fetched when the item is tapped.
                    recommendedData.onNext(galleryItems)

                }
            }
        }

        // The album scan runs alongside the coroutine above, so the recommended list and the
        // albums may arrive in either order.
        LocalAlbumLoader(object : LocalAlbumLoader.AlbumCallback {
            override fun onLoaded(originGroupList: List<MediaGroupItem>) {
                // A copy is emitted, so later changes to the loader's list do not alter the stored
                // value.
                albumsData.onNext(ArrayList(originGroupList))

            }

            // On failure albumsData never emits, so videos, photos, folders and folder contents
            // stay without values.
            override fun onError(msg: String) {
                // 加载失败时不做处理
            }

        }).loadMedia(AppUtils.getApplication(), -1, false)
    }

    /**
     * Tapping a recommended item selects it at once in demo mode or when its file is already
     * cached; otherwise it downloads the file first and selects it only after the download
     * succeeds.
     */
    fun recommendedClick(position: Int) {
        if (recommendedData.hasValue()) {
            if (position in recommendedData.value!!.indices) {
                viewModelScope.launch(Dispatchers.Main + CoroutineUtils.createExceptionHandler()) {
                    val item = recommendedData.value!![position]
                    // 演示模式直接选中
                    if (mode == GalleryModes.DEMO) {
                        toggleSelect(recommendedData.value!![position])
                        return@launch
                    }
                    // Items without a URL are ignored, since the cache file is derived from the
                    // URL.
                    if (item.url.isNullOrEmpty()) {
                        return@launch
                    }
                    // The cache file for a URL doubles as the download target, so a finished
                    // download makes later taps select immediately.
                    val downloadTo = MediaCache.getCacheFile(item.url)
                    // 已下载过的直接选中
                    if (downloadTo.exists()) {
                        toggleSelect(recommendedData.value!![position])
                        return@launch
                    }
                    // A second tap during a download is ignored, so the same file is never fetched
                    // twice in parallel.
                    if (item.downloadState == DownloadState.Downloading) {
                        return@launch
                    }
                    try {
                        // The state is set and the row index emitted before awaiting, so the view
                        // can show the downloading state during the wait.
                        item.downloadState = DownloadState.Downloading
                        recommendedIndex.onNext(position)
                        val task = DownloadTask(url = item.url, downloadTo = downloadTo)
                        // The tag is recorded before awaiting, so a download still running when
                        // the view model is cleared is removed in onCleared.
                        downloadTags.add(task.tag)
                        // await suspends until the Rx stream completes and rethrows its error,
                        // which lands in the catch below.
                        ServiceManager.requiredGet(DownloadService::class.java).downloadTasks(listOf(task)).await()
                        // 下载完成后读取时长并选中
                        item.duration = MediaDurationProbe.getDuration(downloadTo.path).toLong()
                        item.localPath = downloadTo.path
                        item.downloadState = DownloadState.Completed
                        recommendedIndex.onNext(position)
                        toggleSelect(recommendedData.value!![position])
                    } catch (e: Exception) {
                        // Any failure, including one from the duration probe, marks the item
                        // ERROR; a later tap can retry because only Downloading blocks a new
                        // attempt.
                        item.downloadState = DownloadState.ERROR
                        recommendedIndex.onNext(position)
                        // 提示只能在主线程弹出
                        if (Utils.isMainThread()) {
                            ToastUtils.showToast("Download failed.")
                        } else {
                            GlobalScope.launch(Dispatchers.Main) {
                                ToastUtils.showToast("Download failed.")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Out-of-range positions and an empty state are ignored silently; the same guard pattern is
     * used by onPhotoClick and onVideoClick.
     */
    fun onDirClick(position: Int) {
        if (this.dirData.hasValue()) {
            if (position in this.dirData.value!!.indices) {
                val item = this.dirData.value!![position]
                this.toggleSelect(item)
            }
        }
    }

    fun onPhotoClick(position: Int) {
        if (photosData.hasValue()) {
            if (position in photosData.value!!.indices) {
                val item = photosData.value!![position]
                toggleSelect(item)
            }
        }
    }

    /**
     * Joins the app files directory with the name, giving for example
     * <filesDir>/gallery_demo1.png; the file itself is not checked.
     */
    fun getFilesDirPath(application: Application, fileName: String): String? {
        val file = application.filesDir
        return file.absolutePath + File.separator + fileName
    }

    /**
     * All four subscriptions are added to disposables, so they end together with the view model.
     */
    private fun setupObservers() {
        // 设置各种观察者关系
        Observable.combineLatest(
            albumsData
                .filter(NonEmptyGroupFilter),
            albumIndex,
            MediaGroupAtIndex
        )
            .observeOn(Schedulers.io())
            .subscribeBy { group: MediaGroupItem ->
                dirData.onNext(
                    group.mediaItemList
                        .filter{
                            // In VIDEO_ONLY mode non-video items are dropped from the folder view;
                            // other modes keep every item.
                            !(mode == GalleryModes.VIDEO_ONLY && it.mediaType != MediaType.MEDIA_TYPE_VIDEO)
                        }
                        .map { item: MediaItem -> this.createItemDto(item as ExtMediaItem) })


            }
            .addTo(disposables)


        // Only the first group flagged as system feeds the videos and photos tabs; if no such
        // group exists those subjects keep their previous values.
        albumsData
            .observeOn(Schedulers.io())
            .subscribe { groups: List<MediaGroupItem> ->
            val system = groups
                .find { group: MediaGroupItem -> group.isSystem }
            if (system != null) {
                videosData
                    .onNext(system.mediaItemList
                        .filter { it.mediaType == MediaType.MEDIA_TYPE_VIDEO }
                        .map { this.createItemDto(it) }
                        .toList())
                photosData
                    .onNext(system.mediaItemList
                        .filter { it.mediaType == MediaType.MEDIA_TYPE_IMAGE }
                        .map { this.createItemDto(it) }
                        .toList())
            }
            dirListData.onNext(
                groups
                    .map { GalleryDirBeanVO(it) }
                    .toList()
                    .apply {
                        // The first system folder is pre-marked as selected, which onAlbumClick
                        // later reads to find the currently selected folder.
                        firstOrNull { dir: GalleryDirBeanVO -> dir.isSystem }?.isSelected =
                            true
                    }
            )
        }
            .addTo(disposables)
        // nextEnable is true exactly when at least one item is selected.
        selectSet.map(NonEmptySelectionMapper)
            .subscribe {
                this.nextEnable
                    .onNext(it)
            }
            .addTo(disposables)
        selectSet.map(SelectionSizeMapper)
            .subscribeBy { count: Int ->
                this.selectCount
                    .onNext(count)
            }
            .addTo(disposables)
    }

    /**
     * New DTOs are built on each album emission, so toggleSelect can match items across lists only
     * through the DTO's equals.
     */
    private fun createItemDto(item: ExtMediaItem): GalleryItemDTO {
        return GalleryItemDTO(
            mediaType = item.mediaType,
            localPath = item.path,
            duration = item.duration
        )
    }

    /**
     * Switches the folder shown in dirData and moves the isSelected mark in dirListData.
     */
    fun onAlbumClick(position: Int) {
        if (albumsData.hasValue()) {
            if (position in albumsData.value!!.indices) {
                // Assumes dirListData has already emitted; both dirListData and albumsData come
                // from the same album subscription.
                val dirList = dirListData.value!!
                // 查找已选中项
                val selectedPosition = dirList.indexOfFirst { it.isSelected }

                // Position stays at -1 only if no folder was marked as system; in that case the
                // tapped folder is marked selected directly.
                if (selectedPosition == -1) {
                    // 无选中项时，直接选中
                    dirList[position].isSelected = true
                    albumIndex.onNext(position)
                } else if (position != selectedPosition) {
                    // 取消选中旧项
                    dirList[selectedPosition].isSelected = false
                    // Emitting the old index first makes combineLatest briefly rebuild dirData for
                    // the old folder before the new index replaces it.
                    albumIndex.onNext(selectedPosition)  // 触发旧项UI更新

                    // 选中新项
                    dirList[position].isSelected = true
                    albumIndex.onNext(position)
                }
            }
        }
        // The toggle is reset on every album click, including out-of-range taps and taps on the
        // folder already selected.
        toggleSubject.onNext(false)
    }

    /**
     * Updates the selection and collects every item whose position changed into list, then
     * re-indexes each of those items in all four data lists.
     */
    private fun toggleSelect(item: GalleryItemDTO) {
        var list = mutableListOf<GalleryItemDTO>()
        val set: LinkedHashSet<GalleryItemDTO> = selectSet.value!!
        val index = set.indexOf(item)
        // Removal example: with selection [A, B, C], tapping B gives index 1, the set becomes [A,
        // C], and list becomes [B, C]; B then gets selectIndex -1 and C moves from 2 to 1.
        if (index != -1) {
            set.remove(item)
            list.add(item)
            var start = index
            while (start < set.size) {
                list.add(set.elementAt(start))
                start++
            }
        } else {
            // In single-selection modes the previous items go into list before the set is cleared,
            // so their selectIndex drops to -1 when the new item is added.
            if (listOf<Int>(GalleryModes.SINGLE, GalleryModes.VIDEO_ONLY,GalleryModes.DEMO).contains(mode)) {
                list.addAll(set)
                set.clear()
            }
            set.add(item)
            list.add(item)
        }
        // The same set instance is re-emitted, which recomputes nextEnable and selectCount.
        selectSet.onNext(set)

        // 增量更新相关数据
        list.forEach {
            // Requires recommendedData to have emitted already; videosData and photosData may have
            // no value yet, and dirData starts with an empty list.
            val videoIndex = videosData.value?.indexOf(it) ?: -1
            // indexOf relies on the DTO's equals, so an item present in several lists is updated
            // in each one, and each list's index subject fires.
            if (videoIndex > -1) {
                val videoItem = videosData.value!![videoIndex]
                videoItem.selectIndex = set.indexOf(it)
                this.videoIndex.onNext(videoIndex)
            }
            val photoIndex = photosData.value?.indexOf(it) ?: -1
            if (photoIndex > -1) {
                val photoItem = photosData.value!![photoIndex]
                photoItem.selectIndex = set.indexOf(it)
                this.photoIndex.onNext(photoIndex)
            }
            val dirIndex = dirData.value!!.indexOf(it)
            if (dirIndex > -1) {
                val dirItem = dirData.value!![dirIndex]
                dirItem.selectIndex = set.indexOf(it)
                this.dirIndex.onNext(dirIndex)
            }
            val recommendedIndex = recommendedData.value!!.indexOf(it)
            if (recommendedIndex > -1) {
                val recommendedItem = recommendedData.value!![recommendedIndex]
                recommendedItem.selectIndex = set.indexOf(it)
                this.recommendedIndex.onNext(recommendedIndex)
            }
        }
    }

    /**
     * Removes every download this view model started; tags of finished downloads are removed too,
     * because the list is never pruned.
     */
    public override fun onCleared() {
        super.onCleared()
        downloadTags.forEach { ServiceManager.requiredGet(DownloadService::class.java).removeByTag(it) }

    }

    fun switchTab(tabIndex: Int) {
        // Only tab 2 toggles on a repeated tap; any other call forces the toggle to false before
        // the tab changes.
        if (tabIndex == 2 && tabSubject.value == tabIndex) {
            toggleSubject.onNext(!toggleSubject.value!!)
        } else {
            toggleSubject.onNext(false)
        }
        tabSubject.onNext(tabIndex)
    }

    fun onVideoClick(position: Int) {
        if (videosData.hasValue()) {
            if (position in videosData.value!!.indices) {
                val item = videosData.value!![position]
                toggleSelect(item)
            }
        }
    }

    /**
     * Runs on Dispatchers.Default and returns one clip per selected item in selection order;
     * errors and cancellation from processMediaList propagate to the caller.
     */
    suspend fun prepareDataForNext(): List<TrimedClipItemDataModel> =
        withContext(Dispatchers.Default) {
        val mainData = selectSet.value!!.mapIndexed { index: Int, item: GalleryItemDTO ->
            val model = MediaModel()
            model.duration = item.duration
            model.filePath = item.localPath
            model.order = index
            // The source type is 0 for video, 1 for image and -1 otherwise; toTrimmedClips treats
            // every non-zero value as an image.
            model.sourceType = when (item.mediaType) {
                MediaType.MEDIA_TYPE_VIDEO -> {
                    0
                }

                MediaType.MEDIA_TYPE_IMAGE -> {
                    1
                }

                else -> {
                    -1
                }
            }
            model
        }.toMutableList()
        // videoData and imageData hold the same MediaModel objects as mainData, so path changes
        // made through them also change mainData.
        val videoData =
            mainData.filter { MediaFileUtils.isVideoFile(it.filePath) }.toMutableList()
        // The image list keeps every non-video item except GIFs, so GIFs go through with their
        // original paths.
        val imageData = mainData.filter {
            it.sourceType != 0 &&
                    !MediaFileUtils.isGifFile(it.filePath)
        }
        val transcodePendingVideos = mutableListOf<MediaModel>()
        videoData.forEach {
            // 检查是否已转码过
            var record = GalleryRecordManager.findTranscoded(it.filePath)
            // With debug flags on and the video_transcode option present, stored records are
            // ignored and every video is transcoded again.
            if( DebugFlags.instance.isEnabled &&
                ServiceManager.requiredGet( DevelopService::class.java).contains("video_transcode"))
            {
                record = null;
            }

            // Videos with a record get the transcoded path as both filePath and rawFilepath, so
            // they never enter the processor again.
            if (record == null) {
                // 未转码的视频加入待处理列表
                transcodePendingVideos.add(it)
            } else {
                // 已转码的直接更新路径
                it.filePath = record.filePath
                it.rawFilepath = record.filePath
            }


        }

        // Pending videos go to the processor; when nothing was started the result is an empty list
        // and no entries are replaced below.
        var result = processMediaList(transcodePendingVideos)


        // Newly processed models are stored, so later calls find them through findTranscoded.
        withContext(Dispatchers.Default) {
            // 保存新转码的记录
            GalleryRecordManager.saveAll(result)
        }

        // setLoading(true) is called only when the processor reported that it did not start; while
        // transcoding, the loading state comes from loadingSubject instead.
        if (!this@GalleryViewModel.isTranscoding) {
            this@GalleryViewModel.setLoading(true)
        }
        // Each processed model replaces the entry whose path matches its rawFilepath, so the
        // processor output must keep the original path in rawFilepath.
        for (indexA in mainData.indices) {
            for (indexB in result.indices) {
                if (mainData[indexA].filePath == result[indexB].rawFilepath) {
                    mainData[indexA] = result[indexB]
                }
            }
        }


        val settings = GalleryClient.getInstance().settings
        val compressEnabled = settings.isEnabled

        // Uncached images are compressed once, then saved under their original path; if no output
        // file exists, the model keeps its original path and nothing is saved.
        imageData.forEach {
            val originalPath = it.filePath
            // 查找是否有缓存记录
            val record = GalleryRecordManager.findCached(originalPath)

            if (record == null) {
                // 没有缓存记录，需要创建
                val compressedFile = MediaFileUtils.compressToFile(
                    originalPath,
                    MediaFileUtils.getKey(),
                    compressEnabled
                )

                if (FileUtils.exists(compressedFile)) {
                    // 更新模型
                    it.rawFilepath = originalPath
                    it.filePath = compressedFile

                    // 保存记录
                    GalleryRecordManager.save(it)
                }
            } else {
                // 已有缓存记录，直接使用
                it.rawFilepath = record.rawFilepath
                it.filePath = record.filePath
            }
        }
        // Waits 300 ms before the clips are built.
        delay(300)
        val clips = toTrimmedClips(mainData)

        this@GalleryViewModel.setLoading(false)

        clips
    }

    /**
     * Wraps the callback-based MediaProcessor in a suspend call that resumes through
     * MediaProcessCallback, or at once with an empty list when process returns false.
     */
    private suspend fun processMediaList(mainData: List<MediaModel>): List<MediaModel> =
        suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation {
                MediaProcessor.getInstance().cancel()
                loadingSubject.onNext(false)
            }

            // 执行处理
            isTranscoding = MediaProcessor.getInstance().process(mainData, MediaProcessCallback(cont))
            // Returning false is taken to mean no callback will arrive, so the coroutine is
            // resumed at once to keep the caller from waiting forever.
            if(!isTranscoding){
                if(!cont.isCompleted){
                    cont.resume(listOf(), null)
                }
            }

        }

    /**
     * Every callback first checks isCompleted, because a continuation may be resumed only once and
     * callbacks can arrive after cancellation or completion.
     */
    private inner class MediaProcessCallback(
        private val cont: CancellableContinuation<List<MediaModel>>
    ) : MediaProcessListener {

        /**
         * The error code is wrapped in a BusinessException, which is rethrown from
         * processMediaList and prepareDataForNext.
         */
        override fun onError(errorList: MutableList<MediaModel>?, code: String?) {
            // 通知错误
            loadingSubject.onNext(false)
            if (!cont.isCompleted) {
                cont.resumeWithException(BusinessException("error Code = $code", null))

            }
        }

        override fun onProgress(progress: Int) {
            if (!cont.isCompleted) {
                // 更新进度
                progressSubject.onNext(progress)
            }
        }

        override fun onSuccess(modelList: MutableList<MediaModel>) {
            if (!cont.isCompleted) {
                loadingSubject.onNext(false)
                // 处理成功
                cont.resume(modelList, null)
            }
        }

        /**
         * A cancel from the processor cancels the continuation, so the caller gets a
         * CancellationException instead of a result.
         */
        override fun onCancelled(errorList: MutableList<MediaModel>?) {
            // 取消处理

            loadingSubject.onNext(false)
            if (!cont.isCompleted) {
                cont.cancel()

            }
        }

        /**
         * loadingSubject is set only while the continuation is still pending; the success, error
         * and cancel callbacks clear it again.
         */
        override fun onStart() {
            if (!cont.isCompleted) {
                loadingSubject.onNext(true)
            }
        }
    }

    /**
     * Maps each model to a clip whose raw and export paths are both the processed filePath; a null
     * or empty input gives an empty list.
     */
    private fun toTrimmedClips(result: List<MediaModel>?): List<TrimedClipItemDataModel> {
        val clipItemDataModels: MutableList<TrimedClipItemDataModel> = ArrayList()
        if (result != null && result.isNotEmpty()) {
            for (media in result) {
                val clipItem = TrimedClipItemDataModel()
                clipItem.bCropFeatureEnable = false
                clipItem.mRawFilePath = media.filePath
                clipItem.mExportPath = media.filePath
                // Only source type 0 counts as video; images and unknown types, with source type 1
                // or -1, become image clips.
                clipItem.isImage = media.sourceType != 0
                clipItem.mRotate = media.rotation
                clipItem.mId = media.id
                val rangeInFile: GRange? = media.rangeInFile
                if (rangeInFile != null) {
                    clipItem.mVeRangeInRawVideo =
                        VeRange(rangeInFile.leftValue, rangeInFile.length)
                } else {
                    // Without an explicit range the clip covers the whole media from 0; the Long
                    // duration is narrowed to Int, for example 5000 becomes VeRange(0, 5000).
                    clipItem.mVeRangeInRawVideo =
                        VeRange(0, media.duration.toInt())
                }
                if (media.cropRange != null) {
                    clipItem.mCropRange =
                        VeRange(media.cropRange.leftValue, media.cropRange.length)
                }
                // A crop is applied only when isCropped is true and a crop rectangle is present; a
                // rectangle alone does not enable it.
                if (media.isCropped != null && media.isCropped && media.cropRect != null) {
                    clipItem.bCrop = true
                    clipItem.cropRect = media.cropRect
                }
                clipItemDataModels.add(clipItem)
            }
        }
        return clipItemDataModels
    }


    companion object{
        /**
         * Used so that combineLatest waits for a non-empty album list before reading albumIndex
         * from it.
         */
        object NonEmptyGroupFilter : Predicate<List<MediaGroupItem?>> {
            override fun test(t: List<MediaGroupItem?>): Boolean {
                return t.isNotEmpty()
            }
        }

        /**
         * Returns the group at the given index with no bounds check, so an out-of-range index
         * throws inside the stream.
         */
        object MediaGroupAtIndex : BiFunction<List<MediaGroupItem>, Int, MediaGroupItem> {
            override fun apply(
                t1: List<MediaGroupItem>,
                t2: Int
            ): MediaGroupItem {
                return t1[t2]
            }
        }
        /**
         * These two mappers derive nextEnable and selectCount from each emission of the selection
         * set.
         */
        object NonEmptySelectionMapper : Function<LinkedHashSet<GalleryItemDTO>, Boolean> {
            override fun apply(set: LinkedHashSet<GalleryItemDTO>): Boolean {
                return set.isNotEmpty()
            }
        }
        object SelectionSizeMapper : Function<LinkedHashSet<GalleryItemDTO>, Int> {
            override fun apply(set: LinkedHashSet<GalleryItemDTO>): Int {
                return set.size
            }
        }
    }
}
