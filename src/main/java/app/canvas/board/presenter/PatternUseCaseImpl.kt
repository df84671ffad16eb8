/*
 * Holds the canvas pattern list and the current pattern selection as Rx subjects. A selection
 * request enters selectIndexSubject through publishSelectedIndex and is copied into
 * selectedIndexSubject. From there it resolves the chosen PatternBean and updates each bean's
 * selected flag. Patterns that need a file are downloaded first, and DownloadSuccessAction or
 * DownloadErrorConsumer later finish the selection or refresh the row. pendingIndexSubject carries
 * the indices of rows whose state changed.
 */
package app.canvas.board.presenter

import android.text.TextUtils
import app.base.OptionalValue
import app.canvas.board.datasource.CanvasDataSourceProvider
import app.engine.service.ClipService
import app.engine.service2.StoryboardParamOps
import app.legacy.base.vip.VipService
import app.lifecycle.BaseUseCase
import app.lifecycle.CommonUseCase
import app.util2.CoroutineUtils
import com.velmetix.egm_editor.tab.canvas.bean.IndexSelectBean
import com.velmetix.egm_editor.tab.canvas.bean.PatternBean
import com.xiaojinzi.component.impl.service.ServiceManager
import com.welvilio.veffecto.base.service.common.DownloadService.DownloadTask
import download.DownloadManager
import editor.project.WorkSpaceManager
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class PatternUseCaseImpl(commonUseCase: CommonUseCase) : BaseUseCase(), PatternUseCase {
    private val clipService = ServiceManager.requiredGet(ClipService::class.java)
    private val patternDataService = ServiceManager.requiredGet(StoryboardParamOps::class.java)
    private val selectIndexSubject = PublishSubject.create<IndexSelectBean>()
    private val patternListSubject: BehaviorSubject<List<PatternBean>> = BehaviorSubject.createDefault(emptyList())
    private val selectedIndexSubject: BehaviorSubject<IndexSelectBean> = BehaviorSubject.create()
    private val selectedPatternSubject: BehaviorSubject<OptionalValue<PatternBean>> = BehaviorSubject.create()
    private val pendingIndexSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    /**
     * Latest requested index, or -1 when cleared; it is set before a download starts and read by
     * DownloadSuccessAction.
     */
    internal var selectedIndex = -1

    override fun getPatterns(): BehaviorSubject<List<PatternBean>> = patternListSubject

    override fun getPatternIndex(): BehaviorSubject<Int> = pendingIndexSubject

    override fun getPatternIndexSelection(): BehaviorSubject<IndexSelectBean> = selectedIndexSubject

    override fun getPatternSelection(): BehaviorSubject<OptionalValue<PatternBean>> = selectedPatternSubject

    init {
        val sideEffectSubject = selectIndexSubject
                .subscribe(SelectedIndexForwarder(selectedIndexSubject))
        sideEffectSubject.addTo(disposables)

        // map each selected index to the selected pattern
        val patternAttrSubject = getPatternIndexSelection()
                .subscribe(PatternSelectConsumer(selectedPatternSubject, this))
        patternAttrSubject.addTo(disposables)

        // change selection
        getPatternIndexSelection()
                .subscribe(object : Consumer<IndexSelectBean> {
                    // Clears every bean marked selected and emits its index so that row redraws,
                    // then marks the new position; the storyboard flag records whether any pattern
                    // is set.
                    override fun accept(value: IndexSelectBean) {
                        var i = 0
                        patternList.forEach { bean ->
                            if (bean.selected) {
                                bean.selected = false
                                emitPendingIndex(i)
                            }
                            i++
                        }
                        value.position?.let { index ->
                            patternList[index].selected = true
                            emitPendingIndex(index)
                        }
                        val isSelected = value.position != null
                        // selectDefaultPattern reads this flag and does nothing unless it is true.
                        WorkSpaceManager.workSpace!!.storyboard
                                .let { storyboard ->
                                    patternDataService.setBoolParam(storyboard, -1, "canvasIsSetPattern", isSelected)
                                }
                    }
                }).addTo(disposables)
    }

    val patternList: List<PatternBean>
        get() = getPatterns().value!!

    override fun clearPatternSelection() {
        // Loads patterns only while the list is still empty; a list that is already loaded is
        // kept.
        if (getPatterns().hasValue() && !getPatterns().value!!.isEmpty()) {
            return
        }
        val dataSource = CanvasDataSourceProvider.getDataSource()
        dataSource.pattern().subscribe(
                { list ->
                    val newList = list.toMutableList()
                    // Prepends a fixed entry at position 0, the index that selectDefaultPattern
                    // falls back to.
                    newList.add(0, PatternBean(null, 1, null, null, null, false, false, 0L, false, PatternBean.DownloadState.STATE_PRE_DOWNLOAD))
                    getPatterns().onNext(newList)
                }, ErrorLogger)
                .addTo(disposables)
    }

    override fun resetPatterns() {
        super.resetPatterns()
    }

    override fun selectPatternByIndex(index: Int?, checkAd: Boolean) {
        // Null clears the selection: selectedIndex becomes -1 and a bean with no position goes
        // out.
        if (index == null) {
            selectedIndex = -1
            publishSelectedIndex(index)
            return
        }
        val list = patternList
        // Out-of-range indices are ignored, and the current selection stays unchanged.
        if (index < 0 || index >= list.size) {
            return
        }
        val bean = list[index]

        val vipService = ServiceManager.requiredGet(VipService::class.java)
        // Runs in a coroutine because the ad check is awaited; if that check fails, the handler
        // gets the exception and nothing below runs.
        scope.launch(CoroutineUtils.createExceptionHandler()) {
            if (checkAd) {
                vipService.checkAd2(bean.ttid, true, false).await()
            }
            // Set before any download so DownloadSuccessAction can detect a newer choice; picking
            // 3 and then 5 leaves the download for 3 only refreshing its row.
            selectedIndex = index
            // Entries of type 1 need no file and are selected at once; types other than 0 and 1
            // stop here.
            if (bean.type == 1) {
                publishSelectedIndex(index)
                return@launch
            }

            if (bean.type != 0) {
                return@launch
            }

            // A type 0 pattern whose file is already on disk is selected without downloading.
            if (bean.localFile != null && bean.localFile!!.exists()) {
                publishSelectedIndex(index)
                return@launch
            }

            if (bean.downloadUrl.isNullOrEmpty()) {
                return@launch
            }
            val dataSource = CanvasDataSourceProvider.getDataSource()
            val outputFile = dataSource.getDownloadTo(bean.downloadUrl!!)

            val taskSingle = DownloadTask(url = bean.downloadUrl!!, downloadTo = outputFile)

            // Marking the bean as downloading and emitting its index lets observers refresh that
            // row before the transfer starts.
            bean.downloadState = PatternBean.DownloadState.STATE_DOWNLOADING
            emitPendingIndex(index)

            // download the resource, then refresh or select the pattern
            val downloadDisposable = DownloadManager.instance.queryCompletedTask(taskSingle)
                    .ignoreElement()
                    .subscribeOn(Schedulers.io())
                    .subscribe(DownloadSuccessAction(this@PatternUseCaseImpl, bean, index, outputFile), DownloadErrorConsumer(this@PatternUseCaseImpl, bean, index))
            downloadDisposable.addTo(disposables)
        }
    }

    override fun selectDefaultPattern() {
        // Restores the selection from the clip background; nothing happens without clip data, or
        // unless the storyboard flag is true.
        val data = clipService.clipBgData ?: return
        if (WorkSpaceManager.workSpace!!.storyboard.let { storyboard ->
                    patternDataService.getBoolParam(storyboard, -1, "canvasIsSetPattern") } != true) {
            return
        }
        if (TextUtils.isEmpty(data.externalSourcePath)) {
            // Without an external source path, the first entry is chosen.
            selectPatternByIndex(0)
            return
        }
        var index = -1
        // Finds the first pattern whose local file path equals the source path; if none matches,
        // selection falls back to index 0.
        for ((i, patternBean) in patternList.withIndex()) {
            if (data.externalSourcePath == patternBean.localFile?.path) {
                index = i
                break
            }
        }
        if (index == -1) {
            selectPatternByIndex(0)
            return
        }
        selectPatternByIndex(index)
    }

    /**
     * Signals that the row at this index changed; observers receive it through getPatternIndex.
     */
    fun emitPendingIndex(index: Int) {
        getPatternIndex().onNext(index)
    }

    internal fun publishSelectedIndex(index: Int?) {
        selectIndexSubject.onNext(IndexSelectBean(index))
    }
}
