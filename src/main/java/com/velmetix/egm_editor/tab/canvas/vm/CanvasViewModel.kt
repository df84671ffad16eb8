/*
 * Holds the canvas tab's selection state for aspect-ratio frames, background colours and
 * background patterns, and exposes it as Rx subjects the UI observes. Public calls push Optional
 * indices into request subjects. Subscriptions made in init forward those into selection subjects,
 * which publish the chosen bean plus the indices of rows whose state changed. A colour and a
 * pattern are never both selected: choosing one clears the other and rewrites both storyboard
 * flags. loadInitialData fills the three lists, and emitPlaceholder, combined with those lists,
 * restores the saved selection from storyboard flags and clip data.
 */
package com.velmetix.egm_editor.tab.canvas.vm

import android.text.TextUtils
import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope
import app.base.common.rx.Optional
import app.base.common.rx.PlaceHolder
import app.base.common.rx.viewmodel.BaseViewModel
import app.concurrent.coroutine.dispatcher.AppDispatchers
import app.editor.account.vip.VipService
import app.editor.engine.EngineHolder
import app.editor.engine.clip.ClipDataSource
import canvas.tracking.CanvasEventLogger
import canvas.datasource.CanvasDataSource
import app.engine.base.storyboard.flag.StoryboardFlags
import app.engine.template.vip.store.factory.QEVipTemplateFactory
import com.welvilio.veffecto.base.service.common.DownloadService
import com.xiaojinzi.component.impl.service.ServiceManager
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import java.io.File

class CanvasViewModel : BaseViewModel() {

    private val canvasDataSource: CanvasDataSource? = ServiceManager.get(CanvasDataSource::class.java)
    private val downloadService: DownloadService = ServiceManager.requiredGet(DownloadService::class.java)
    private val clipDataSource: ClipDataSource? = ServiceManager.get(ClipDataSource::class.java)
    private val storyboardFlags: StoryboardFlags? = ServiceManager.get(StoryboardFlags::class.java)

    /**
     * A BehaviorSubject, because many methods read .value with !!, so they require the list to be
     * loaded before they are called.
     */
    private val frameList = BehaviorSubject.create<List<FrameBean>>()

    private val selectedFrameIndex = BehaviorSubject.create<Int>()

    private val colorList = BehaviorSubject.create<List<ColorBean>>()

    /**
     * Starts as an empty list so the combineLatest in bindSelectionStreams can fire before
     * patterns arrive. The pattern branch of restoreBgSelection then reaches requestPatternUse(0,
     * true), which returns at its bounds check because size is 0.
     */
    private val patternList: BehaviorSubject<List<PatternBean>> =
        BehaviorSubject.createDefault<List<PatternBean>>(emptyList())

    /**
     * Emits indices of frame rows whose selected flag changed, so the UI can refresh single rows;
     * colorIndex and patternIndex play the same role for their lists.
     */
    private val frameIndex = BehaviorSubject.create<Int>()

    private val frameIndexRequest = PublishSubject.create<Optional<Int>>()

    private val frameSelection = BehaviorSubject.create<Optional<Int>>()

    private val frameItem = BehaviorSubject.create<Optional<FrameBean>>()

    private val colorIndex = BehaviorSubject.create<Int>()

    private val colorSelectionRequest = PublishSubject.create<Optional<Int>>()

    private val colorSelection = BehaviorSubject.create<Optional<Int>>()

    /**
     * Unlike frameItem, a PublishSubject, so a subscriber sees only colour choices made after it
     * subscribes.
     */
    private val colorItem = PublishSubject.create<Optional<ColorBean>>()

    private val patternIndex = BehaviorSubject.create<Int>()

    private val patternSelectionRequest = PublishSubject.create<Optional<Int>>()

    private val patternSelection = BehaviorSubject.create<Optional<Int>>()

    private val patternItem = PublishSubject.create<Optional<PatternBean>>()

    /**
     * Carries no data and acts only as a trigger for the two restore pipelines.
     */
    private val placeholderSubject = PublishSubject.create<PlaceHolder>()

    // Pattern the user asked for last, -1 again once a colour is chosen; a finished download is
    // only applied if it still matches.
    private var pendingPatternIndex = -1

    init {
        bindSelectionStreams()
    }

    fun colorIndexStream(): Observable<Int> = colorIndex

    fun colorSelectionStream(): Observable<Optional<Int>> = colorSelection

    fun colorListStream(): Observable<List<ColorBean>> = colorList

    fun frameIndexStream(): Observable<Int> = frameIndex

    fun selectedFrameIndexStream(): Observable<Int> = selectedFrameIndex

    fun frameListStream(): Observable<List<FrameBean>> = frameList

    fun patternListStream(): Observable<List<PatternBean>> = patternList

    fun patternIndexStream(): Observable<Int> = patternIndex

    fun patternSelectionStream(): Observable<Optional<Int>> = patternSelection

    fun colorItemStream(): Observable<Optional<ColorBean>> = colorItem

    fun patternItemStream(): Observable<Optional<PatternBean>> = patternItem

    fun emitPlaceholder() {
        placeholderSubject.onNext(PlaceHolder.instance())
    }

    /**
     * The colour flag is checked before the pattern flag, so if both are true the colour branch
     * wins. Any exception, including a failed !! on a flag service, workspace or list, falls back
     * to selectColorAt(1).
     */
    private fun restoreBgSelection() {
        try {
            val isSetColor = storyboardFlags!!.getFlag(
                EngineHolder.workSpace!!.qStoryboard, -1,
                "canvasIsSetColorOrBlur"
            )
            val isSetPattern = storyboardFlags.getFlag(
                EngineHolder.workSpace!!.qStoryboard, -1,
                "canvasIsSetPattern"
            )
            if ((isSetColor == null || isSetColor == false) && (isSetPattern == null || isSetPattern == false)) {
                selectColorAt(1)
                return
            }
            val info = clipDataSource!!.clipBgData()
            if (info == null) {
                selectColorAt(1)
                return
            }
            if (isSetColor != null && isSetColor) {
                if (TextUtils.isEmpty(info.externalSourcePath)) {
                    // A colour entry is matched only for a plain colour: no external source path
                    // and blurLen 0. A blur or image background falls back to index 1.
                    if (info.blurLen == 0) {
                        var i = 0
                        val iBackgroundColorList = colorList.value
                        var j = 0
                        val size = iBackgroundColorList!!.size
                        while (j < size) {
                            val iBackgroundColor = iBackgroundColorList[j]
                            // Picks the first TYPE_COLOR entry equal to colorArray[0]. For
                            // example, if that value equals the colour of entry 3, then index 3 is
                            // selected. If nothing matches, i stays 0 and index 1 is used.
                            if (iBackgroundColor.type == ColorBean.TYPE_COLOR && iBackgroundColor.color == info.colorArray[0]) {
                                selectColorAt(j)
                                i = 1
                                break
                            }
                            j++
                        }
                        if (i == 0) {
                            selectColorAt(1)
                        }
                    } else {
                        //Blur
                        selectColorAt(1)
                    }
                } else {
                    selectColorAt(1)
                }
            } else if (isSetPattern != null && isSetPattern) {
                if (!TextUtils.isEmpty(info.externalSourcePath)) {
                    var iii = 0
                    val iPatternBackgroundList = patternList.value
                    var iii2 = false
                    val size = iPatternBackgroundList!!.size
                    while (iii < size) {
                        val backgroundModel = iPatternBackgroundList[iii]
                        // Entries without a localFile compare against null, so they never match a
                        // non-empty path. Index 0 is the none entry that loadInitialData prepends.
                        if (info.externalSourcePath == (if (backgroundModel.localFile != null) backgroundModel.localFile!!.path else null)) {
                            // alreadyCheck = true skips the checkAd2 wait, so a restore applies
                            // the saved pattern without going through that call.
                            requestPatternUse(iii, true)
                            iii2 = true
                            break
                        }
                        iii++
                    }
                    if (!iii2) {
                        requestPatternUse(0, true)
                    }
                } else {
                    requestPatternUse(0, true)
                }
            } else {
                selectColorAt(1)
            }
        } catch (exception: Exception) {
            selectColorAt(1)
        }
    }



    /**
     * Runs once from init. Every subscription goes into disposables(), so all of them end together
     * with the view model.
     */
    private fun bindSelectionStreams() {
        disposables().add(
            frameSelection.subscribe { selection ->
                frameItem.onNext(
                    if (selection.isPresent()) {
                        // The index must lie inside the current frameList, because get is called
                        // directly on it.
                        Optional.ofNullable(frameList.value!!.get(selection.get()))
                    } else {
                        Optional.empty()
                    }
                )
            }
        )

        // Only present selections reach here. An empty Optional, sent by clearFrameSelection,
        // produces an empty frameItem but marks no row.
        disposables().add(
            frameSelection
                .filter { selection -> selection.isPresent() }
                .subscribe { selection ->
                    selectFrame(selection.get())
                    frameIndex.onNext(selection.get())
                }
        )

        disposables().add(
            frameIndexRequest.subscribe { selection -> frameSelection.onNext(selection) }
        )

        disposables().add(
            colorSelection.subscribe { selection ->
                colorItem.onNext(
                    if (selection.isPresent()) {
                        Optional.ofNullable(colorList.value!!.get(selection.get()!!))
                    } else {
                        Optional.empty()
                    }
                )
            }
        )

        disposables().add(
            colorSelection
                .filter { selection -> selection.isPresent() }
                .subscribe { selection ->
                    colorIndex.onNext(selection.get()!!)
                }
        )

        disposables().add(
            colorSelectionRequest.subscribe { requestItem -> colorSelection.onNext(requestItem!!) }
        )

        disposables().add(
            patternSelection.subscribe { selection ->
                patternItem.onNext(
                    if (selection.isPresent()) {
                        Optional.ofNullable(patternList.value!!.get(selection.get()!!))
                    } else {
                        Optional.empty()
                    }
                )
            }
        )

        disposables().add(
            patternSelection
                .filter { selection -> selection.isPresent() }
                .subscribe { selection ->
                    patternIndex.onNext(selection.get()!!)
                }
        )

        disposables().add(
            patternSelectionRequest.subscribe { selection -> patternSelection.onNext(selection) }
        )

        // Fires once both frameList and a placeholder have emitted. After that it fires again on
        // each new frame list and on each emitPlaceholder call.
        disposables().add(
            Observable.combineLatest(
                frameList,
                placeholderSubject,
                BiFunction<List<FrameBean>, PlaceHolder, PlaceHolder> { _, _ ->
                    PlaceHolder.instance()
                }
            ).subscribe { restoreFrameSelection() }
        )

        // Because patternList has a default, this first fires when colorList and a placeholder
        // exist. It fires again when the loaded patterns replace the empty default, so the pattern
        // restore can then find its entry.
        disposables().add(
            Observable.combineLatest(
                colorList,
                patternList,
                placeholderSubject,
                Function3<List<ColorBean>, List<PatternBean>, PlaceHolder, PlaceHolder> { _, _, _ ->
                    PlaceHolder.instance()
                }
            ).subscribe { restoreBgSelection() }
        )

        // Turns a chosen frame into a ratio. NONE uses the clip's original ratio and NORMAL uses
        // the frame's own ratio. When originalRatio returns null, nothing is applied, though the
        // click is still logged.
        disposables().add(
            frameItem
                .filter { optional -> optional.isPresent() }
                .map { optional -> optional.get() }
                .subscribe { frame ->
                    if (frame.type == FrameBean.Type.NONE) {
                        CanvasEventLogger.logFrameClick("original")
                    } else {
                        CanvasEventLogger.logFrameClick(frame.ratioStr)
                    }
                    var ratioValue: Float? = null
                    if (frame.type == FrameBean.Type.NONE) {
                        ratioValue = clipDataSource!!.originalRatio()
                    }
                    if (frame.type == FrameBean.Type.NORMAL) {
                        ratioValue = frame.ratio
                    }
                    if (ratioValue != null) {
                        clipDataSource!!.applyRatio(ratioValue).q().t()
                    }
                }
        )
    }

    /**
     * Restoring uses selectFrame directly and never pushes frameSelection, so no frameItem is
     * emitted and no ratio is re-applied. Only the UI marks change. Exceptions are swallowed,
     * which leaves every frame deselected.
     */
    private fun restoreFrameSelection() {
        try {
            clearFrameSelection()
            val isSetFrame = storyboardFlags!!.getFlag(
                EngineHolder.workSpace!!.qStoryboard, -1, "canvasIsSetFrame"
            )
            val ratio1 = clipDataSource!!.originalRatio()
            val ratio2 = clipDataSource.currentRatio()
            if (isSetFrame != null && isSetFrame) {
                if (ratio2 != null) {
                    val iBackgroundFrameList = frameList.value

                    for (i in 0 until iBackgroundFrameList!!.size) {
                        val iBackgroundFrame = iBackgroundFrameList[i]
                        // Exact float equality: a current ratio of 1.0 selects the first NORMAL
                        // frame whose ratio is 1.0. Without a match, nothing is selected even
                        // though the flag is set.
                        if (iBackgroundFrame.type == FrameBean.Type.NORMAL && ratio2 == iBackgroundFrame.ratio) {
                            selectFrame(i)
                            break
                        }
                    }

                }
            } else if (ratio1 != null && ratio1 == ratio2) {
                selectFrame(0)
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Fetches only lists that are still null or empty, so repeated calls do not refetch loaded
     * data. Frame and colour load errors are dropped, which leaves those lists unset for later !!
     * reads.
     */
    fun loadInitialData() {
        if (frameList.value == null || frameList.value!!.isEmpty()) {
            disposables().add(
                canvasDataSource!!.getFrame()
                    .subscribe(
                        { data -> frameList.onNext(data!!) },
                        { }
                    )
            )
        }
        if (colorList.value == null || colorList.value!!.isEmpty()) {
            disposables().add(
                canvasDataSource!!.getColor()
                    .subscribe(
                        { data -> colorList.onNext(data!!) },
                        { }
                    )
            )
        }
        if (patternList.value == null || patternList.value!!.isEmpty()) {
            disposables().add(
                canvasDataSource!!.getPattern()
                    .subscribe(
                        { data ->
                            val htBackgroundList = data.toMutableList()
                            // Prepends a TYPE_NONE entry, so every pattern from the data source
                            // sits one index higher, and index 0 means no pattern.
                            htBackgroundList.add(
                                0,
                                PatternBean(null, PatternBean.TYPE_NONE, null, null, null, false, false, 0L, false)
                            )
                            patternList.onNext(htBackgroundList)
                        },
                        { throwable -> throwable.printStackTrace() }
                    )
            )
        }
    }



    /**
     * A null position clears the colour without choosing a new one, and writes the colour flag as
     * false. Resetting pendingPatternIndex keeps a download that is still running from being
     * applied after this choice.
     */
    fun selectColor(position: Int?) {
        pendingPatternIndex = -1
        val colorList = colorList.value
        val lastColorItem = colorSelection.value?.orElse(null)
        // The previous colour and the previous pattern are both deselected and their rows
        // re-emitted before the new colour is marked. The UI therefore sees the old rows cleared
        // first.
        if (lastColorItem != null) {
            colorList!![lastColorItem].isSelected = false
            colorIndex.onNext(lastColorItem)
            colorSelectionRequest.onNext(Optional.empty())
        }
        val lastPatternItem = patternSelection.value?.orElse(null)
        if (lastPatternItem != null) {
            patternList.value!![lastPatternItem].selected = false
            patternIndex.onNext(lastPatternItem)
            patternSelectionRequest.onNext(Optional.empty())
        }
        if (position != null) {
            colorList!![position].isSelected = true
        }
        colorSelectionRequest.onNext(Optional.ofNullable(position))

        storyboardFlags!!.setFlag(
            EngineHolder.workSpace!!.qStoryboard,
            -1, "canvasIsSetColorOrBlur",
            position != null
        )


        storyboardFlags.setFlag(
            EngineHolder.workSpace!!.qStoryboard,
            -1, "canvasIsSetPattern",
            false
        )
    }


    /**
     * Marks only the given row and does not deselect the others, so callers run
     * clearFrameSelection first.
     */
    private fun selectFrame(position: Int) {
        frameList.value!![position].selected = true
        frameIndex.onNext(position)
        selectedFrameIndex.onNext(position)
    }

    /**
     * Mirrors selectColor for patterns, but leaves pendingPatternIndex unchanged.
     * requestPatternUse compares it before calling here.
     */
    private fun selectPattern(position: Int?) {
        val patternList = patternList.value
        val lastPatternItem = patternSelection.value?.orElse(null)
        if (lastPatternItem != null) {
            patternList!![lastPatternItem].selected = false
            patternIndex.onNext(lastPatternItem)
            patternSelectionRequest.onNext(Optional.empty())
        }
        val lastColorItem = colorSelection.value?.orElse(null)
        if (lastColorItem != null) {
            colorList.value!![lastColorItem].isSelected = false
            colorIndex.onNext(lastColorItem)
            colorSelectionRequest.onNext(Optional.empty())
        }
        if (position != null) {
            patternList!![position].selected = true
        }
        patternSelectionRequest.onNext(Optional.ofNullable(position))

        // 持久化记录
        storyboardFlags!!.setFlag(
            EngineHolder.workSpace!!.qStoryboard,
            -1, "canvasIsSetPattern",
            position != null
        )

        // 清除互斥标记
        storyboardFlags.setFlag(
            EngineHolder.workSpace!!.qStoryboard,
            -1, "canvasIsSetColorOrBlur",
            false
        )
    }

    /**
     * Emits an index for each row it deselects, then an empty selection, which publishes an empty
     * frameItem.
     */
    private fun clearFrameSelection() {
        for (i in 0 until frameList.value!!.size) {
            val iBackgroundFrame = frameList.value!![i]
            if (iBackgroundFrame.selected) {
                iBackgroundFrame.selected = false
                frameList.value!![i].selected = false
                frameIndex.onNext(i)
            }
        }
        frameSelection.onNext(Optional.empty())
    }

    /**
     * An out-of-range index is ignored silently. For example, selectColorAt(1) on a one-entry list
     * does nothing. colorList must already be loaded.
     */
    fun selectColorAt(position: Int) {
        val size = colorList.value!!.size
        if (position < 0 || position >= size) {
            return
        }
        selectColor(position)
    }

    /**
     * The request travels through frameIndexRequest, then frameSelection, then frameItem, where
     * the ratio is applied. The frame flag is stored as true for every index except 0.
     */
    fun requestFrameSelection(position: Int) {
        val size = frameList.value!!.size
        if (position < 0 || position >= size) {
            return
        }
        clearFrameSelection()
        frameIndexRequest.onNext(Optional.of(position))

        storyboardFlags!!.setFlag(
            EngineHolder.workSpace!!.qStoryboard,
            -1, "canvasIsSetFrame",
            position != 0
        )
    }

    /**
     * Runs in a main-dispatcher coroutine. Unless alreadyCheck is set, the rest waits for checkAd2
     * on the pattern's ttid. pendingPatternIndex is set only after that wait, so the latest tap to
     * get past it wins.
     */
    fun requestPatternUse(position: Int, alreadyCheck: Boolean = false) {
        val size = patternList.value!!.size
        if (position < 0 || position >= size) {
            return
        }
        val iBackgroundPattern = patternList.value!![position]
        val vipService = ServiceManager.requiredGet(VipService::class.java)

        viewModelScope.launch(AppDispatchers.main()) {
            if (!alreadyCheck) {
                vipService.checkAd2(
                    iBackgroundPattern.ttid
                ).await()
            }
            pendingPatternIndex = position
            if (iBackgroundPattern.type == PatternBean.TYPE_NONE) {
                selectPattern(position)
            } else if (iBackgroundPattern.type == PatternBean.TYPE_PATTERN) {
                val localFile = iBackgroundPattern.localFile
                // A pattern whose file is already on disk is applied at once, with no download.
                if (localFile != null && localFile.exists()) {
                    selectPattern(position)
                    return@launch
                }
                val downloadUrl = iBackgroundPattern.downloadUrl
                // A pattern with neither a local file nor a URL does nothing more.
                // pendingPatternIndex has still moved, though, so an earlier download will not be
                // applied.
                if (downloadUrl.isNullOrEmpty()) {
                    return@launch
                }
                val cacheFile = canvasDataSource!!.getDownloadTo(downloadUrl)
                iBackgroundPattern.downloadState =
                    PatternBean.DownloadState.STATE_DOWNLOADING
                // Re-emits the row so the UI can show the downloading state before the transfer
                // starts.
                patternIndex.onNext(position)
                disposables().add(
                    downloadService
                        .download(DownloadService.DownloadTask(downloadUrl, cacheFile))
                        .r()
                        .x(Schedulers.io())
                        .v(
                            {
                                // On completion, the file is stored on the bean. If the template
                                // store knows the templateId, its entry gets the same path.
                                iBackgroundPattern.localFile = cacheFile
                                val qETemplateInfo =
                                    QEVipTemplateFactory.getInstance().templateStore()
                                        .findByTemplateId(iBackgroundPattern.templateId)
                                if (qETemplateInfo != null) {
                                    qETemplateInfo.filePath = cacheFile.absolutePath
                                }
                                iBackgroundPattern.downloadState =
                                    PatternBean.DownloadState.STATE_DOWNLOAD_COMPLETE
                                // A tap on another pattern, including the none entry, or on a
                                // colour moves pendingPatternIndex, so this download is only
                                // marked complete and its row refreshed instead of being applied.
                                if (pendingPatternIndex == position) {
                                    selectPattern(position)
                                } else {
                                    patternIndex.onNext(position)
                                }
                            },
                            {
                                // Clearing localFile makes the next tap on this pattern start a
                                // new download.
                                iBackgroundPattern.localFile = null
                                iBackgroundPattern.downloadState =
                                    PatternBean.DownloadState.STATE_DOWNLOAD_FAIL
                                patternIndex.onNext(position)
                            }
                        )
                )
            }
        }
    }

    /**
     * type is TYPE_COLOR or TYPE_BLUR. When restoring, only TYPE_COLOR entries are compared by
     * color. isSelected is changed in place on the list the UI receives.
     */
    @Keep
    class ColorBean(
        var iconRsd: Int,
        var type: Int,
        var color: Int,
        var blur: Int,
        val isPro: Boolean
    ) {
        companion object {
            const val TYPE_COLOR = 0
            const val TYPE_BLUR = 1
        }

        var isSelected = false

    }

    /**
     * NONE stands for the clip's original ratio, and NORMAL applies ratio. ratioStr is the label
     * logged on click.
     */
    class FrameBean(val type: Type, val id: Int, val ratio: Float, val ratioStr: String) {
        enum class Type {
            NONE, NORMAL
        }

        var selected: Boolean = false
    }

    /**
     * When restoring, localFile's path is compared with the clip's external source path. selected
     * is changed in place, like isSelected on ColorBean.
     */
    @Keep
    class PatternBean(
        var ttid: String?,
        var type: Int,
        var url: String?,
        var downloadUrl: String?,
        var localFile: File?,
        var vipUse: Boolean,
        var selected: Boolean,
        var templateId: Long,
        var rewardUse: Boolean
    ) {
        /**
         * requestPatternUse sets this to DOWNLOADING before a transfer, then to COMPLETE or FAIL
         * when the transfer ends.
         */
        @JvmField
        var downloadState = DownloadState.STATE_PRE_DOWNLOAD


        enum class DownloadState {
            STATE_PRE_DOWNLOAD,
            STATE_DOWNLOADING,
            STATE_DOWNLOAD_COMPLETE,
            STATE_DOWNLOAD_FAIL
        }

        companion object {
            const val TYPE_PATTERN = 0
            /**
             * Type of the entry that loadInitialData prepends at index 0. Selecting it applies no
             * pattern file.
             */
            const val TYPE_NONE = 1
        }
    }
}
