/*
 * Backs a music or sound list screen: it loads pages of items from the network repository or the
 * local music service, depending on type, and keeps them in BehaviorSubjects that the UI observes
 * through the getters. Building the view model sets up the player, download and music-service
 * subscriptions, then calls refresh, which loads page 1 and resets paging. loadNextPage appends
 * later pages while checkCanLoadMore allows it; that check depends on the load-more code and on an
 * end flag derived from the total and the page. Item DTOs are changed in place, and each change is
 * announced by position through itemUpdateSubject rather than by emitting the list again. Download
 * events find their item through downloadTag.
 */
package com.velmetix.egm_editor.tab.music.vm

import androidx.lifecycle.viewModelScope
import app.lifecycle.CommonUseCase
import app.music.LocalFileItem
import app.lifecycle.UiContractImpl
import app.base.ToastUtils
import app.country.AppConfig
import app.purchase.MusicExportEvents
import app.music.domain.ExtractMusicAdRewardUseCaseImpl
import app.music.domain.MusicLoader
import app.player.PlayerService
import app.theme.ServiceLocator
import app.ui.fragment.BaseViewModel
import app.util.getFileNameFromUrl
import app.util2.CoroutineUtils
import com.velmetix.egm_editor.tab.music.bean.MusicAndSoundItemDTO
import com.welvilio.veffecto.base.service.common.SystemEventService
import com.dordeno.jallarix.base.bean.music.MusicType
import com.dordeno.jallarix.common.UserBehaviorLog
import com.xiaojinzi.component.impl.service.ServiceManager
import com.welvilio.veffecto.base.service.common.DownloadService.DownloadTask
import download.DownloadManager
import download.ext.subscribePublishCompleted
import download.ext.subscribePublishFailed
import download.ext.subscribePublishProgress
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import local.music.datasource.MusicNetworkDataSourceImpl
import music.convert.MusicConvertKt
import java.io.File
import java.util.Optional
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

open class MusicSoundViewModel @JvmOverloads constructor(
    private val type: MusicType,
    commonUseCase: CommonUseCase = UiContractImpl(),
    private val extractMusicAdRewardUseCase: MusicLoader = ExtractMusicAdRewardUseCaseImpl(commonUseCase)
) : BaseViewModel(commonUseCase), MusicLoader by extractMusicAdRewardUseCase {

    companion object {
        /**
         * Shared download directory under the app root path; downloadItem names each file here
         * after its URL.
         */
        val audioDir = File("${AppConfig.getInstance().rootPath}Templates/.audio/")
    }

    enum class DATA_STATE {
        DEFAULT, LOADING, SUCCESS, SUCCESS_EMPTY, FAIL
    }

    private val stateSubject = BehaviorSubject.createDefault(DATA_STATE.DEFAULT)
    /**
     * Numeric load-more code: 1 after refresh, 3 while a page loads, 4 after a page is appended, 5
     * after a failure, 6 once nothing more can load; checkCanLoadMore accepts only 1, 4 or 5.
     */
    private val loadMoreStateSubject = BehaviorSubject.createDefault(1)
    /**
     * Fed by the total/page combiner; it starts false because total 0 and page 0 give 0 > 0, which
     * is false.
     */
    private val dataLoadEndSubject = BehaviorSubject.createDefault(false)
    private val dataSubject = BehaviorSubject.createDefault<List<MusicAndSoundItemDTO>>(emptyList())
    /**
     * Emits positions of items changed in place, so a single row can be redrawn.
     */
    private val itemUpdateSubject = BehaviorSubject.create<Int>()
    private val downloadProgressSubject = BehaviorSubject.create<DownloadProgressBean>()
    private val totalCountSubject = BehaviorSubject.createDefault<Int>(0)
    /**
     * Last page loaded successfully; it stays 0 until the first refresh completes.
     */
    private val pageSubject = BehaviorSubject.createDefault<Int>(0)
    /**
     * One-off "use" events; each is copied into usedItemSubject so the latest choice stays
     * readable.
     */
    private val usedItemPublishSubject = PublishSubject.create<Optional<MusicAndSoundItemDTO>>()
    private val usedItemSubject = BehaviorSubject.createDefault<Optional<MusicAndSoundItemDTO>>(Optional.empty())
    private val musicPlayerService = ServiceManager.get(PlayerService::class.java)
    private val musicRepository = MusicNetworkDataSourceImpl()
    private val systemEventService = ServiceManager.get(SystemEventService::class.java)
    fun getType() = type

    /**
     * The first page loads as soon as the view model is built, after refresh's 500 ms delay.
     */
    init {
        initSubscribe()
        refresh()
    }

    override fun onCleared() {
        super.onCleared()
        extractMusicAdRewardUseCase.destroy()
        musicPlayerService.stop()
    }

    /**
     * Only an item whose downloaded file still exists can be used: it sets the export event
     * fields, publishes the item and saves it. Otherwise the item goes back to pre-download.
     * Out-of-range positions are ignored.
     */
    fun useMusic(position: Int) {
        val originData = dataSubject.value!!
        if (position < 0 || position >= originData.size) {
            return
        }
        val item = originData[position]
        val localFile = item.localFile
        if (localFile != null && localFile.exists()) {
            MusicExportEvents.INSTANCE.setSource(type.toBehaviorString())
            MusicExportEvents.INSTANCE.setMusicName(item.name)
            MusicExportEvents.INSTANCE.setMusicId(item.audioInfoId)
            MusicExportEvents.INSTANCE.trackUseClick()
            usedItemPublishSubject.onNext(Optional.of(item))
            viewModelScope.launch {
                // Hands the coroutine's continuation to saveMusic as its last argument, which
                // bridges to the storage service's suspend-style call.
                suspendCoroutineUninterceptedOrReturn<Unit> { ServiceLocator.getStorageService().saveMusic(MusicConvertKt.toMusicDTO(item), it) }
            }
        } else {
            // the local file is gone, so the item has to be downloaded again
            item.downloadState = MusicAndSoundItemDTO.STATE_PRE_DOWNLOAD
            // Clearing localFile along with the pre-download state lets downloadItem start a fresh
            // download for this row.
            item.localFile = null
            itemUpdateSubject.onNext(position)
        }
    }

    fun initSubscribe() {
        // Any home event pauses playback.
        systemEventService.observeHomeEvents().subscribe { musicPlayerService.pause() }
            .addTo(disposables)

        // force update used item
        usedItemPublishSubject.subscribe { usedItemSubject.onNext(it) }.addTo(disposables)

        // Page and total count go through AllLoadedCombiner to dataLoadEnd. For example, total 45:
        // page 2 gives 40, not past the end; page 3 gives 60, the end.
        Observable.combineLatest(
            totalCountSubject,
            pageSubject,
            AllLoadedCombiner
        )
            .distinctUntilChanged()
            .subscribe {
                dataLoadEndSubject.onNext(it)
            }
            .addTo(disposables)

        // Once the end flag turns true, the load-more code is set to 6 to mark loading as
        // finished.
        dataLoadEndSubject
            .filter(TrueFilter)
            .subscribe {
                loadMoreStateSubject.onNext(6)
            }
            .addTo(disposables)

        // Subscribes to the player's token stream with a consumer that ignores every value.
        ServiceManager.get(PlayerService::class.java)?.observeToken()
            ?.subscribe(NoOpConsumer)
            ?.addTo(disposables)
        // On any player state other than 2, every item flagged as playing is cleared and its row
        // refreshed, which keeps the flags in step with the player.
        musicPlayerService.observeState().subscribe {
            val originData = dataSubject.value!!
            if (it != 2) {
                originData.forEachIndexed { index, item ->
                    if (item.isPlaying) {
                        item.isPlaying = false
                        itemUpdateSubject.onNext(index)
                    }
                }
            }
        }.addTo(disposables)
        // Each download event is matched by task tag against every item's downloadTag, so a row is
        // found by tag, not by its position when the download started.
        DownloadManager.instance.subscribePublishProgress().subscribe {
            val tag = it.task.tag
            val originData = dataSubject.value!!
            originData.forEachIndexed { index, item ->
                if (tag == item.downloadTag) {
                    // Progress is stored on the item and also emitted with the row index on
                    // downloadProgressSubject.
                    item.downloadProgress = it.progress.toInt()
                    downloadProgressSubject.onNext(
                        DownloadProgressBean(
                            type,
                            index,
                            it.progress.toInt()
                        )
                    )
                }
            }
        }.addTo(disposables)
        DownloadManager.instance.subscribePublishCompleted().subscribe {
            val tag = it.task.tag
            val originData = dataSubject.value!!
            originData.forEachIndexed { index, item ->
                if (tag == item.downloadTag) {
                    // On completion the file is stored and the row marked complete. The
                    // URL-to-file mapping is then saved on a coroutine whose errors go to the
                    // shared exception handler.
                    item.localFile = it.task.downloadTo
                    item.downloadState = MusicAndSoundItemDTO.STATE_DOWNLOAD_COMPLETE
                    itemUpdateSubject.onNext(index)
                    viewModelScope.launch(CoroutineUtils.createExceptionHandler()) {
                        musicRepository.saveDownload(item.audioUrl, it.task.downloadTo)
                    }
                }
            }
        }.addTo(disposables)
        DownloadManager.instance.subscribePublishFailed().subscribe {
            val tag = it.task.tag
            val originData = dataSubject.value!!
            originData.forEachIndexed { index, item ->
                if (tag == item.downloadTag) {
                    // A failed state lets downloadItem accept this row again as a retry.
                    item.downloadState = MusicAndSoundItemDTO.STATE_DOWNLOAD_FAIL
                    itemUpdateSubject.onNext(index)
                }
            }
        }.addTo(disposables)
        // Music-service progress triggers refresh at most once per 1000 ms window, because
        // throttleLast passes only the latest event of each window.
        ServiceLocator.getMusicService().observeProgress().throttleLast(1000, TimeUnit.MILLISECONDS).subscribeBy(onNext = {
            refresh()
        }).addTo(disposables)
    }

    /**
     * Runs on IO. Besides returning the page, it pushes the current total into totalCountSubject.
     * Page size is 20 here and in AllLoadedCombiner, so both must change together.
     */
    suspend fun loadData(page: Int): List<MusicAndSoundItemDTO> =
        withContext(Dispatchers.IO) {
            val musicData: List<MusicAndSoundItemDTO>
            when (type) {
                MusicType.TYPE_MUSIC, MusicType.TYPE_SOUND -> {
                    // The network source needs a category id and a numeric type; both are picked
                    // only by whether the type is music or sound.
                    val categoryId =
                        if (type == MusicType.TYPE_MUSIC) "2006106" else "2006104"
                    val musicType =
                        if (type == MusicType.TYPE_MUSIC) 1 else 2
                    musicData = musicRepository.getMusicList(
                        categoryId,
                        musicType,
                        page,
                        20
                    ).let {
                        // The total is published before the list is returned, so the end flag can
                        // update from this page's count.
                        totalCountSubject.onNext(it.totalCount)
                        it
                    }.list
                }
                MusicType.TYPE_LOCAL -> {
                    // The local count is published before paging; if pageTracks then throws,
                    // loadMore restores the previous total.
                    totalCountSubject.onNext(
                        suspendCoroutineUninterceptedOrReturn<Int> { ServiceLocator.getMusicService().countTracks(it) }
                    )
                    // Local tracks are paged with the same size, 20, and each is wrapped in a
                    // MusicAndSoundItemDTO.
                    musicData = suspendCoroutineUninterceptedOrReturn<List<LocalFileItem>> { ServiceLocator.getMusicService().pageTracks(page, 20, it) }
                        .map { MusicAndSoundItemDTO(it) }
                }
            }
            return@withContext musicData
        }

    /**
     * Passes the name and musician text, with null shown as empty, to the board service, then
     * shows a confirmation toast and logs the event. Out-of-range positions are ignored.
     */
    fun copyText(position: Int) {
        val originData = dataSubject.value!!
        if (position < 0 || position >= originData.size) {
            return
        }
        val item = originData[position]
        ServiceLocator.getBoardService().showToast(
            """
              Name: ${item.name ?: ""}
              Musician: ${item.musician ?: ""}
              """.trimIndent()
        )
        ToastUtils.showToast("Copy success")
        UserBehaviorLog.onKVEvent("VideoEdit_Music_CopyText_Click", hashMapOf("name" to item.name))
    }

    fun downloadItem(position: Int) {
        val item = dataSubject.value!![position]
        // A download starts only from the pre-download or failed state, so tapping a row that is
        // downloading or complete does nothing.
        if (item.downloadState == MusicAndSoundItemDTO.STATE_PRE_DOWNLOAD || item.downloadState == MusicAndSoundItemDTO.STATE_DOWNLOAD_FAIL) {
            val downloadTask = DownloadTask(
                downloadTo = File(
                    audioDir,
                    item.audioUrl.getFileNameFromUrl()
                ),
                url = item.audioUrl
            )
            // The tag is stored before the download starts so the progress, completed and failed
            // streams can find this item.
            item.downloadTag = downloadTask.tag
            item.downloadState = MusicAndSoundItemDTO.STATE_DOWNLOADING
            DownloadManager.instance.download(downloadTask)
            itemUpdateSubject.onNext(position)
            UserBehaviorLog.onKVEvent("VideoEdit_Music_Download_Click", hashMapOf("name" to item.name))
        }
    }

    override fun destroy() {
        extractMusicAdRewardUseCase.destroy()
    }

    /**
     * Example: after page 1 with total 45, the end flag is false and the code is 1, so this
     * returns true. While a page loads the code is 3, so a second request is refused.
     */
    fun checkCanLoadMore(): Boolean {
        return !dataLoadEndSubject.value!! &&
                (loadMoreStateSubject.value == 1 ||
                        loadMoreStateSubject.value == 4 ||
                        loadMoreStateSubject.value == 5)
    }

    /**
     * pageSubject advances only on success, so a failed page is requested again on the next call.
     */
    fun loadNextPage() {
        loadMore(pageSubject.value!! + 1)
    }

    fun loadMore(page: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            // Saved so a failed load can put the total back.
            val lastTotal = totalCountSubject.value!!
            if (!checkCanLoadMore()) {
                loadMoreStateSubject.onNext(6)
                return@launch
            }
            // The code is set to 3 on Main before the suspend call, so any later check while
            // loading sees it and refuses.
            loadMoreStateSubject.onNext(3)
            try {
                val pageData = loadData(page)
                // A new list combining the old items and the page is emitted; the existing item
                // objects are kept.
                dataSubject.onNext(dataSubject.value!! + pageData)
                loadMoreStateSubject.onNext(4)
                // Advancing the page makes the combiner recompute the end flag: with total 45,
                // page 3 gives 60 > 45, which is the end.
                pageSubject.onNext(page)
            } catch (e: Exception) {
                loadMoreStateSubject.onNext(5)
                totalCountSubject.onNext(lastTotal)
            }
        }
    }

    /**
     * Replaces the whole list with page 1 after a 500 ms delay, then resets the load-more code and
     * the page to 1.
     */
    fun refresh() {
        viewModelScope.launch(Dispatchers.Main + CoroutineUtils.createExceptionHandler()) {
            stateSubject.onNext(DATA_STATE.LOADING)
            delay(500)
            val firstPage = loadData(1)
            dataSubject.onNext(firstPage)
            if (firstPage.isEmpty()) {
                stateSubject.onNext(DATA_STATE.SUCCESS_EMPTY)
            } else {
                stateSubject.onNext(DATA_STATE.SUCCESS)
            }
            loadMoreStateSubject.onNext(1)
            pageSubject.onNext(1)
        }.invokeOnCompletion {
            // Any non-null completion cause, including cancellation, sets FAIL.
            if (it != null) {
                stateSubject.onNext(DATA_STATE.FAIL)
            }
        }
    }

    /**
     * Clears the selected and playing flags on every flagged row, refreshes those rows, then stops
     * the player.
     */
    fun stopPlaying() {
        val originData = dataSubject.value!!
        originData.forEachIndexed { index, item ->
            if (item.isSelected || item.isPlaying) {
                item.isSelected = false
                item.isPlaying = false
                itemUpdateSubject.onNext(index)
            }
        }
        musicPlayerService.stop()
    }

    /**
     * Tapping the selected row pauses, resumes or reloads its track; tapping another row clears
     * all flags, loads that row's playPath and marks it selected and playing.
     */
    fun togglePlay(position: Int) {
        val originData = dataSubject.value!!
        val item = originData.get(position)
        UserBehaviorLog.onKVEvent(
            "VideoEdit_Music_Audition_Click",
            hashMapOf(
                "from" to type.toBehaviorString(),
                "name" to item.name,
                "music_id" to (item.audioInfoId ?: "")
            )
        )
        if (item.isSelected) {
            // resourceTag holds the token that load returned; comparing it with the player's
            // current token shows whether this row owns the loaded track.
            val currentToken = musicPlayerService.token
            if (currentToken == null) {//not init ,start it
                item.resourceTag = musicPlayerService.load(item.playPath)
                item.isPlaying = true
            } else if (currentToken == item.resourceTag) {//the same,toggle state
                // State 2 leads to pause, and any other state to start.
                if (musicPlayerService.state == 2) {
                    musicPlayerService.pause()
                    item.isPlaying = false
                } else {
                    musicPlayerService.start()
                    item.isPlaying = true
                }
            } else { // start new music
                item.resourceTag = musicPlayerService.load(item.playPath)
                item.isPlaying = true
            }
        } else {
            //del all old flag
            originData.forEachIndexed { index, item ->
                if (item.isSelected || item.isPlaying) {
                    item.isSelected = false
                    item.isPlaying = false
                    item.resourceTag = null
                    itemUpdateSubject.onNext(index)
                }
            }
            val resourceTag = musicPlayerService.load(item.playPath)
            item.isSelected = true
            item.isPlaying = true
            item.resourceTag = resourceTag
        }
        // The tapped row is always refreshed, whichever branch ran.
        itemUpdateSubject.onNext(position)
    }

    /**
     * The getters expose the subjects as Observable only, so callers cannot emit into them.
     */
    fun getItemUpdateSubject(): Observable<Int> = itemUpdateSubject

    fun getDataSubject(): Observable<List<MusicAndSoundItemDTO>> = dataSubject

    fun getLoadMoreStateSubject(): Observable<Int> = loadMoreStateSubject

    fun getDownloadProgressSubject(): Observable<DownloadProgressBean> = downloadProgressSubject

    fun getUsedItemPublishSubject(): Observable<Optional<MusicAndSoundItemDTO>> =
        usedItemPublishSubject

    fun getStateSubject(): Observable<DATA_STATE> = stateSubject

    /**
     * Inner class bound to the view model instance; type is only a constructor parameter and is
     * not stored.
     */
    inner class DownloadProgressBean(
        type: MusicType,
        val position: Int,
        val progress: Int
    )
}
