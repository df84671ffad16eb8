/*
 * Drives the transition panel for the boundary after a selected clip. It loads the transition
 * template list from the first package group and turns taps on list items into TransitionOperate2
 * operations, downloading and installing a template first when needed. bindWorkSpace must run
 * first, because it sets iqeWorkSpace and registers baseObserver and the seek listener; selectClip
 * then sets currentElteRel, which most other methods read. Each applied transition comes back
 * through baseObserver, which updates the chosen template code, the duration subject and the
 * timeline label, and narrows playback around the transition. UI state goes out through the
 * BehaviorSubjects and templateList, whose items' pending flag marks the chosen entry.
 */
package editor.board.transition

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.edit.board.BoardManager
import app.engine.effect.TransitionOperate2
import app.engine.symbol.BubbleTemplateUtils
import app.export.listener.OperateListener
import app.export.player.SeekCallback
import app.stat.event.TransitionTracker
import app.template.TemplateManager
import app.template.model.TemplateItem
import app.template.model2.TemplatePackageItem
import app.template.path.TemplatePaths
import app.template.xyt.InstallCallback
import app.template.xyt.XytFacade
import app.timeline.listener.TimeLineController
import app.ui.fragment.BaseViewModel
import app.util.NetworkUtils
import app.util2.AppUtils
import com.dordeno.mobile.component.template.model.XytInfo
import com.dordeno.mobile.engine.model.ElteRelV2
import com.dordeno.mobile.engine.model.clip.CrossInfo
import com.dordeno.mobile.engine.project.IQEWorkSpace
import com.dordeno.mobile.engine.project.player.PlayerAPI
import com.dordeno.mobile.engine.work.BaseOperate
import com.dordeno.jallarix.templatex.TemplateModel
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo
import com.dordeno.jallarix.templatex.editor.TemplateListener
import com.welvilio.veffecto.base.service.common.DownloadService.DownloadTask
import download.DownloadManager
import editor.timeline.bean.SelectState
import editor.timeline.bean.TextStyle
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class TransitionViewModel : BaseViewModel() {
    // 所在的工作空间包含有播放器以及时间轴
    lateinit var iqeWorkSpace: IQEWorkSpace
    /**
     * iTimelineApi receives the textStyle label in applyTransitionDuration; tabStateHelper has its
     * current board closed after a reverse operation in baseObserver.
     */
    lateinit var iTimelineApi: TimeLineController
    lateinit var tabStateHelper: BoardManager

    // 当前选择的转场
    lateinit var currentElteRel: ElteRelV2

    // 当前转场code
    lateinit var currentChooseTempateCode: String

    // 最大转场
    private var maxTransDuration = 0
    /**
     * Emits list positions whose pending or selected flag changed, so the view can redraw those
     * rows; one tap may emit the same index more than once.
     */
    val selectedIndexSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    /**
     * Carries the clip's cross duration, or -1 when the clip has no transition.
     */
    val durationSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    val maxDurationSubject: BehaviorSubject<Int> = BehaviorSubject.create() //转场最大时长
    /**
     * Set true when loadData starts, and false when the network check or loading fails.
     */
    val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    // 用于给时间轴回显的实体
    private val textStyle = TextStyle()

    //当前没有转场
    val noDuration = -1f
    /**
     * Holds the download URL of the last tapped item, or "" for the none entry, so a download that
     * finishes after the user has moved on does not apply its template.
     */
    var selectedDownUrl: String = ""

    // 当前的数据列表
    val templateList = MutableLiveData<List<TemplateItem>>(emptyList())

    /**
     * Holds the last pending flag passed to dealEngine or reapplyTransition; changeTranDuration
     * clears it, and reportTemplateUsage reports it for each template.
     */
    private var isPending = false

    /**
     * 引擎操作执行后的回调
     */
    val baseObserver = object : OperateListener {
        override fun onOperate(it: BaseOperate) {
            // Operations the engine did not apply change nothing here, so the UI keeps its
            // previous state.
            if (!it.isApplied) {
                return
            }
            if (it is TransitionOperate2) {
                // The applied template file is mapped back to its code so the list highlight
                // matches what the engine used; if the path is unknown, the code stays as it was.
                if (!TextUtils.isEmpty(it.crossPath)) {
                    val info = XytFacade.getInfoByPath(it.crossPath)
                    if (info != null) {
                        currentChooseTempateCode = info.ttidHexStr
                    }
                }
                // currentElteRel is refreshed from the engine's clip after every applied
                // transition, so later reads see the applied crossInfo.
                val model =
                    iqeWorkSpace.clipAPI.getClipById(currentElteRel.uniqueId)
                currentElteRel.save(model)
                // An empty path or a zero duration counts as no transition: the code is cleared,
                // the bar gets -1, and the timeline label is reset with noDuration.
                if (TextUtils.isEmpty(currentElteRel.crossInfo.crossPath) || currentElteRel.crossInfo.duration == 0) {
                    currentChooseTempateCode = ""
                    durationSubject.onNext(-1)
                    applyTransitionDuration(noDuration)
                    if (it.reverse) {
                        tabStateHelper.closeBoard(tabStateHelper.currentBoard)
                    }
                } else {
                    // changeTranDuration sets enabled, so a length chosen on the bar is not pushed
                    // back to the bar; other operations do push the applied duration.
                    if (!it.enabled) {
                        durationSubject.onNext(currentElteRel.crossInfo.duration)
                    }
                    // For non-reverse operations the playback range is widened by 200 on each
                    // side, clamped to 0 at the start and to the theme duration at the end. For
                    // example, position 1000, length 500 and a theme of 10000 give position 800
                    // and length 1700 − 800 = 900.
                    if (!it.reverse) {
                        val range = it.range
                        var timeEnd = range.getmPosition()
                        var timeStart = range.getmPosition() + range.getmTimeLength()
                        if (timeEnd - 200 > 0) {
                            timeEnd -= 200
                            range.setmPosition(timeEnd)
                        } else {
                            timeEnd = 0
                            range.setmPosition(timeEnd)
                        }
                        timeStart += 200
                        if (timeStart < iqeWorkSpace.themeAPI.duration) {
                            range.setmTimeLength(timeStart - timeEnd)
                        } else {
                            range.setmTimeLength(iqeWorkSpace.themeAPI.duration - timeEnd)
                        }
                        // After a 50 delay off the main thread, playback is first limited to the
                        // widened range and then seeks to its start with TRANS_SEEK_PLAY.
                        viewModelScope.launch(Dispatchers.IO) {
                            delay(50)
                            iqeWorkSpace.playerAPI.control.seekTo(
                                range.getmPosition(),
                                range.getmTimeLength()
                            )
                            iqeWorkSpace.playerAPI.control.seekFromSync(
                                range.getmPosition(), PlayerAPI.Control.SeekBoy.TRANS_SEEK_PLAY, true
                            )
                        }
                    }
                    applyTransitionDuration(currentElteRel.crossInfo.duration.toFloat())
                    if (it.reverse) {
                        tabStateHelper.closeBoard(tabStateHelper.currentBoard)
                    }
                }
            }
        }
    }

    /**
     * Restores full-length playback once the user seeks away from the transition preview.
     */
    private val seekListener = object : SeekCallback() {
        override fun onSeekBegin(position: Int, seekBoy: PlayerAPI.Control.SeekBoy) {
            // A seek started from the timeline undoes the range narrowed in baseObserver by
            // resetting it to run from 0 to the theme duration.
            if (seekBoy == PlayerAPI.Control.SeekBoy.TIME_LINE) {
                iqeWorkSpace.playerAPI.control.seekTo(0, iqeWorkSpace.themeAPI.duration)
            }
        }

        override fun onSeekProgress(position: Int, seekBoy: PlayerAPI.Control.SeekBoy) {
        }

        override fun onSeekEnd(position: Int, seekBoy: PlayerAPI.Control.SeekBoy) {
        }

        // A cancelled seek also resets the range to the whole theme, then seeks to the player's
        // duration with TIME_LINE as the source.
        override fun onSeekCancel(position: Int, seekBoy: PlayerAPI.Control.SeekBoy) {
            iqeWorkSpace.playerAPI.control.seekTo(0, iqeWorkSpace.themeAPI.duration)
            iqeWorkSpace.playerAPI.control.seekFrom(
                iqeWorkSpace.playerAPI.control.duration,
                PlayerAPI.Control.SeekBoy.TIME_LINE
            )
        }
    }


    /**
     * Builds the timeline label for the current clip: x is the total duration, and y and rotation
     * split it by the cross's left and right share. For example, left 300 of a duration of 1000,
     * with duration 1000, gives y 300. When the clip has no transition, callers pass noDuration,
     * which skips the split, so a zero cross duration is never divided by; y and rotation then
     * keep their last values.
     */
    fun applyTransitionDuration(duration: Float) {
        textStyle.text = currentElteRel.uniqueId
        if (duration != noDuration) {
            textStyle.y =
                (currentElteRel.crossInfo.transLeftDuration * 1f / currentElteRel.crossInfo.duration * duration)
            textStyle.rotation =
                (currentElteRel.crossInfo.transRightDuration * 1f / currentElteRel.crossInfo.duration * duration)
        }
        textStyle.x = duration
        iTimelineApi.clipApi.setClipItemCallback(textStyle)
    }
    /**
     * Reapplies the current clip's transition path and duration in the background through
     * reapplyTransition.
     */
    fun applyAll() {
        viewModelScope.launch(Dispatchers.IO) {
            reapplyTransition(true, false)
        }
    }

    /**
     * Sends a length change for the current template path; time is in the same units as
     * crossInfo.duration, and the engine's result arrives through baseObserver.
     */
    fun changeTranDuration(time: Int) {
        // Queued here, in the order the bar set them, so a later "none" is not undone by a length
        // still on its way; the clip's cross is changed by the engine alone.
        isPending = false
        val operate = TransitionOperate2(
            currentElteRel.uniqueId, CrossInfo(currentElteRel.crossInfo.crossPath, time, 0), null, false
        )
        // enabled marks this as a bar-driven change, which baseObserver uses to skip re-emitting
        // the duration.
        operate.enabled = true
        iqeWorkSpace.handleOperate(operate)
    }

    /**
     * Returns an empty list, with no none entry, for null or empty input; otherwise index 0 is the
     * none entry, followed by one item per template in input order.
     */
    fun buildTemplateItems(list: List<QETemplateInfo>?): List<TemplateItem> {
        val templateItems: MutableList<TemplateItem> = ArrayList()
        if (list == null || list.isEmpty()) return templateItems
        val none = TemplateItem()
        // The none entry is highlighted when no template code is chosen, and it counts as
        // installed, so tapping it never starts a download.
        none.pending = TextUtils.isEmpty(currentChooseTempateCode)
        none.completed = true
        templateItems.add(none)
        for (info in list) {
            val item = TemplateItem()
            item.templateInfo = info
            // completed shows whether the template is already installed locally, which decides in
            // onItemClick between applying it directly and downloading it.
            item.completed = XytFacade.isInstalled(XytFacade.ttidHexToLong(info.templateCode))
            item.pending = currentChooseTempateCode == item.templateInfo.templateCode
            templateItems.add(item)
        }
        return templateItems
    }

    /**
     * 应用转场
     */
    suspend fun dealEngine(path: String, pending: Boolean) {
        // Applies the template at path to the current clip on the IO dispatcher, using the
        // template's own default duration read from the file; the result arrives through
        // baseObserver.
        isPending = pending
        withContext(Dispatchers.IO) {
            val duration: Int = BubbleTemplateUtils.getTransitionDuration(path)
            iqeWorkSpace.handleOperate(
                TransitionOperate2(
                    currentElteRel.uniqueId,
                    CrossInfo(path, duration, 0),
                    null,
                    pending
                )
            )
        }
    }
    suspend fun reapplyTransition(pending: Boolean, enabled: Boolean) {
        isPending = pending
        withContext(Dispatchers.IO) {
            // The current path is reapplied with the clip's current duration. applyAll passes
            // pending true, enabled false.
            val duration: Int = currentElteRel.crossInfo.duration
            val operate = TransitionOperate2(
                currentElteRel.uniqueId,
                CrossInfo(currentElteRel.crossInfo.crossPath, duration, 0),
                null,
                pending
            )
            operate.enabled = enabled
            iqeWorkSpace.handleOperate(operate)
        }
    }

    /**
     * Caps the transition at half the shorter of this clip and the next one, and at 4000: trims of
     * 3000 and 6000 give min(3000 / 2, 4000) = 1500. The last clip has no next clip, so nothing is
     * emitted and the previous maximum stays.
     */
    fun updateMaxTransDuration() {
        val clips = iqeWorkSpace.clipAPI.clipList
        val index: Int = clips.indexOf(currentElteRel) + 1
        if (index < iqeWorkSpace.clipAPI.clipList.size) {
            val nextClip = iqeWorkSpace.clipAPI.clipList[index]
            maxTransDuration =
                min(min(nextClip.clipTrimLength, currentElteRel.clipTrimLength) / 2, 4000)
            maxDurationSubject.onNext(maxTransDuration)
        }
    }

    /**
     * 没有转场
     */
    fun deleteTransition(pending: Boolean) {
        // Applies a fixed bundled template through dealEngine, with that template's default
        // duration.
        viewModelScope.launch(Dispatchers.IO) {
            dealEngine("assets_android://egm/transition/0300000000000000.xyt", pending)
        }
    }

    /**
     * Returns the position of the first pending item, or 0 (the none entry) when no item is
     * pending.
     */
    fun findSelectedIndex(dataList: List<TemplateItem>): Int {
        for ((i, item) in dataList.withIndex()) {
            if (item.pending) {
                return i
            }
        }
        return 0
    }

    /**
     * 点击某一个转场
     */
    fun onItemClick(item: TemplateItem) {
        // templateList must already hold the item; its position comes from an equality lookup, and
        // 0 is the none entry.
        val index: Int = templateList.value!!.indexOf(item)
        selectedIndexSubject.onNext(index)

        // 为0，表示取消选择
        if (index == 0) {
            selectedDownUrl = ""
            templateList.value?.let {
                // Index 0 is set pending and every other pending item is cleared, with each
                // changed position emitted.
                for ((index, temp) in it.withIndex()) {
                    if (index == 0) {
                        temp.pending = true
                        selectedIndexSubject.onNext(0)
                    } else {
                        if (temp.pending) {
                            temp.pending = false
                            selectedIndexSubject.onNext(index)
                        }
                    }
                }
            }
            deleteTransition(false)
        } else {
            selectedDownUrl = item.templateInfo.downUrl
            //已经下载好
            if (item.completed) {
                // An installed template applies at once: the previous highlight moves to this item
                // before the engine call.
                templateList.value?.let {
                    for ((i, temp) in it.withIndex()) {
                        if (temp.pending) {
                            temp.pending = false
                            selectedIndexSubject.onNext(i)
                        }
                    }
                }
                item.pending = true
                selectedIndexSubject.onNext(index)

                viewModelScope.launch {
                    // The installed file path is looked up from the template code; if it cannot be
                    // found, nothing is applied, although the item stays highlighted.
                    val info: XytInfo = XytFacade.getInfo(
                        XytFacade.ttidHexToLong(
                            item.templateInfo.templateCode
                        )
                    ) ?: return@launch
                    dealEngine(info.filePath, false)
                }
            } else {
                // A template not yet installed is downloaded into the transition folder,
                // installed, and only then applied.
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val url: String = item.templateInfo.downUrl
                        val fileName: String =
                            Uri.parse(item.templateInfo.downUrl).lastPathSegment!!
                        val rootDir = TemplatePaths.transitionPath
                        val file = File(rootDir, fileName)
                        val task = DownloadTask(url, file)
                        // selected marks the row as downloading while the task runs.
                        item.selected = true
                        selectedIndexSubject.onNext(index)
                        // Waits for the download to finish; the install callback below is then
                        // turned into a suspend call, so an install error becomes an exception
                        // that lands in the catch.
                        DownloadManager.instance.queryCompletedTask(task)
                            .await()
                        // 此处下载完毕，安装模板
                        suspendCoroutine<Unit> { cont ->
                            XytFacade.installFromSdCard(rootDir + fileName,
                                object : InstallCallback {
                                    override fun onSuccess() {
                                        cont.resume(Unit)
                                    }

                                    override fun onError(error: Int, errMsg: String) {
                                        cont.resumeWithException(Exception())
                                    }
                                })
                        }

                        item.selected = false
                        item.completed = true
                        selectedIndexSubject.onNext(index)
                        // The template is applied only if the user has not tapped another item
                        // during the download; otherwise it stays installed but unselected.
                        if (selectedDownUrl == item.templateInfo.downUrl) {
                            templateList.value?.let { list ->
                                for ((i, temp) in list.withIndex()) {
                                    if (temp.pending) {
                                        temp.pending = false
                                        selectedIndexSubject.onNext(i)
                                    }
                                }
                            }
                            item.pending = true
                            val info: XytInfo = XytFacade.getInfo(
                                XytFacade.ttidHexToLong(
                                    item.templateInfo.templateCode
                                )
                            ) ?: return@launch
                            dealEngine(info.filePath, false)
                        }
                    } catch (e: Exception) {
                        // Any failure, whether a URL with no last path segment, the download or
                        // the install, clears the downloading flag and marks the item as not
                        // installed.
                        item.selected = false
                        item.completed = false
                        selectedIndexSubject.onNext(index)
                    }
                }
            }
        }
    }


    /**
     * 执行加载数据
     */
    fun loadData() {
        // Without a network, the loading indicator is cleared and nothing is requested.
        if (!NetworkUtils.checkNetworkWithNotify(
                AppUtils.getApplication(),
                false
            )
        ) {
            loadingSubject.onNext(false)
            return
        }
        loadingSubject.onNext(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only the first package group is used; a null or empty group list ends the load
                // quietly and leaves the loading flag as it was set.
                val groupData: List<TemplatePackageItem> = loadGroupData() ?: return@launch
                if (groupData.isEmpty()) {
                    return@launch
                }
                val groupItem: TemplatePackageItem = groupData[0] ?: return@launch
                val code: String = groupItem.groupCode
                val data: List<QETemplateInfo>? = loadDetailData(code)
                // postValue is used because this runs on the IO dispatcher.
                templateList.postValue(buildTemplateItems(data))
            } catch (e: Exception) {
                loadingSubject.onNext(false)
                return@launch
            }
        }
    }

    /**
     * 获取特效的详情
     */
    suspend fun loadDetailData(groupCode: String): List<QETemplateInfo>? {
        // Turns the callback-based package details request into a suspend call; onError becomes a
        // plain Exception, which loadData catches. The callback must fire only once, because
        // resuming a second time throws.
        return withContext(Dispatchers.IO) {
            suspendCoroutine<List<QETemplateInfo>?> { cont ->
                TemplateManager.loadPackageDetails(
                    groupCode,
                    object : TemplateListener<List<QETemplateInfo>> {
                        override fun onResult(
                            resultType: TemplateListener.ResultType,
                            t: List<QETemplateInfo>
                        ) {
                            cont.resume(t)
                        }

                        override fun onError(code: Int, msg: String?) {
                            cont.resumeWithException(Exception())
                        }

                    })
            }
        }
    }

    /**
     * 获取当前分组
     */
    suspend fun loadGroupData(): List<TemplatePackageItem>? {
        // Uses the same callback-to-suspend bridge as loadDetailData, for the list of transition
        // package groups.
        return withContext(Dispatchers.IO) {
            suspendCoroutine<List<TemplatePackageItem>?> { cont ->
                TemplateManager.getMerger().getMergePackage(
                    TemplateModel.TRANSITION,
                    object : TemplateListener<List<TemplatePackageItem>> {
                        override fun onResult(
                            resultType: TemplateListener.ResultType,
                            t: List<TemplatePackageItem>
                        ) {
                            cont.resume(t)
                        }

                        override fun onError(code: Int, msg: String?) {
                            cont.resumeWithException(Exception())
                        }


                    })
            }
        }
    }

    /**
     * Makes the clip with the given label current; the label must be a clip id, since a missing
     * clip fails on !!. It then refreshes the maximum duration, the template code, the timeline
     * label and the bar duration, using the same no-transition rule as baseObserver.
     */
    fun selectClip(crossBean: SelectState) {
        currentElteRel = iqeWorkSpace.clipAPI.getClipById(crossBean.label)!!
        updateMaxTransDuration()
        if (TextUtils.isEmpty(currentElteRel.crossInfo.crossPath) || currentElteRel.crossInfo.duration == 0) {
            currentChooseTempateCode = ""
            durationSubject.onNext(-1)
            applyTransitionDuration(noDuration)
            return
        }
        val info = XytFacade.getInfoByPath(currentElteRel.crossInfo.crossPath)
        if (info != null) {
            currentChooseTempateCode = info.ttidHexStr
        }
        applyTransitionDuration(currentElteRel.crossInfo.duration.toFloat())
        durationSubject.onNext(currentElteRel.crossInfo.duration)
    }


    /**
     * Unregisters the seek listener, then reports template usage.
     */
    fun onDestroy() {
        iqeWorkSpace.playerAPI.playerListeners.unRegister(seekListener)
        reportTemplateUsage()
    }

    /**
     * Must be called before anything else reads iqeWorkSpace.
     */
    fun bindWorkSpace(mQEWorkSpace: IQEWorkSpace) {
        iqeWorkSpace = mQEWorkSpace
        iqeWorkSpace.addObserver(baseObserver)
        iqeWorkSpace.playerAPI.playerListeners.register(seekListener)
    }


    /**
     * Records one usage event for each list item that has template info, each with the current
     * clip's duration and the last isPending value.
     */
    private fun reportTemplateUsage() {
        templateList.value?.forEach { item ->
            item.templateInfo?.let { info ->
                TransitionTracker.instance.recordTransitionUse2(
                info.templateCode,
                info.titleFromTemplate,
                currentElteRel.crossInfo.duration,
                isPending
            )
            }
        }
    }
}
