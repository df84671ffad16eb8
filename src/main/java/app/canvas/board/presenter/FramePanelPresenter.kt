/*
 * Keeps the canvas frame list and the current frame choice in Rx subjects, and applies a chosen
 * frame's ratio to the clip. resetFrames loads the list once. selectFrameByIndex pushes an index
 * bean, and the init block relays it into a replaying subject, then into the chosen-frame value,
 * the items' isSelected flags with index events, and the storyboard flag "canvasIsSetFrame". Each
 * present chosen frame is logged and its ratio is sent to the clip service. selectDefaultFrame
 * reads that flag and the clip's ratios to pick a frame again.
 */
package app.canvas.board.presenter

import app.base.OptionalValue
import app.lifecycle.BaseUseCase
import app.lifecycle.CommonUseCase
import editor.project.WorkSpaceManager
import app.canvas.board.datasource.CanvasDataSourceProvider
import app.canvas.board.CanvasBehaviorLog
import app.engine.service.ClipServiceProvider
import app.engine.service2.StoryboardOpsLocator
import io.reactivex.rxkotlin.subscribeBy
import com.velmetix.egm_editor.tab.canvas.bean.FrameBean
import com.velmetix.egm_editor.tab.canvas.bean.IndexSelectBean
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

internal class FramePanelPresenter(commonUseCase: CommonUseCase) : BaseUseCase(),
    FrameUseCase {
    private val indexSelectSubject =
        PublishSubject.create<IndexSelectBean>()
    private val frameListSubject =
        BehaviorSubject.createDefault(emptyList<FrameBean>())
    private val frameIndexSubject: BehaviorSubject<IndexSelectBean>
    private val selectedIndexSubject: BehaviorSubject<Int>
    val frameSelectedSubject: BehaviorSubject<OptionalValue<FrameBean>>

    private fun emitSelectedIndex(value: Int) {
        getFrameIndex().onNext(value)
    }

    override fun resetFrames() {
        val frames = getFrames()
        // Only an empty list triggers a fetch; a loaded list is kept as it is.
        if (frames.hasValue() && !frames.value!!.isEmpty()) {
            return
        }
        val subscription = CanvasDataSourceProvider.getDataSource().frame
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = ErrorLogger::accept, onSuccess = { frameBeans -> frames.onNext(frameBeans) })
        subscription.addTo(disposables)
    }

    override fun clearFrameSelection() {
        super.clearFrameSelection()
    }

    override fun selectDefaultFrame() {
        // Exceptions thrown anywhere in this block are caught and ignored.
        try {
            clearFrameSelection()
            val isSetFrame = StoryboardOpsLocator.getService().getBoolParam(
                WorkSpaceManager.workSpace!!.storyboard,
                -1,
                "canvasIsSetFrame"
            )
            val defaultVideoSize =
                ClipServiceProvider.getClipService().getOriginalRatio()
            val videoSize =
                ClipServiceProvider.getClipService().getCurrentRatio()
            // When the flag is false or missing, index 0 is chosen only if the original and
            // current ratios are equal and non-null; otherwise nothing is selected.
            if (isSetFrame == null || !isSetFrame) {
                if (defaultVideoSize != null && defaultVideoSize == videoSize) {
                    selectFrameByIndex(0)
                }
            } else {
                // When the flag is set, picks the first NORMAL frame whose ratio equals the
                // current one. For example, a ratio matching frames 2 and 6 selects 2, and no
                // match selects nothing.
                if (videoSize != null) {
                    var index = -1
                    for (i in frameList.indices) {
                        val frameBean = frameList[i]
                        if (frameBean.type === FrameBean.Type.NORMAL && videoSize == frameBean.ratio) {
                            index = i
                            break
                        }
                    }
                    if (index != -1) {
                        selectFrameByIndex(index)
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun selectFrameByIndex(index: Int?, silent: Boolean) {
        // Null passes through and clears the choice; a negative index, or one at or past the list
        // size, is ignored.
        if (index != null && (index < 0 || index >= frameList.size)) {
            return
        }
        indexSelectSubject
            .onNext(IndexSelectBean(index))
    }

    override fun getFrames(): BehaviorSubject<List<FrameBean>> = frameListSubject

    override fun getFrameIndexSelection(): BehaviorSubject<IndexSelectBean> = frameIndexSubject

    private val frameList: List<FrameBean>
        get() = getFrames().value!!

    init {
        val originalIndexSubject =
            BehaviorSubject.create<IndexSelectBean>()
        // Relays each selection into a BehaviorSubject so late subscribers of
        // getFrameIndexSelection get the latest one.
        indexSelectSubject
            .subscribe { value -> originalIndexSubject.onNext(value) }
            .addTo(disposables)
        frameIndexSubject = originalIndexSubject

        val originalSelectedSubject =
            BehaviorSubject.create<OptionalValue<FrameBean>>()
        getFrameIndexSelection()
            .subscribe { value ->

                originalSelectedSubject.onNext(
                    if (value.position != null)
                        OptionalValue.ofNullable(
                            frameList[value.position]
                        )
                    else OptionalValue.empty()
                )
            }
            .addTo(disposables)
        frameSelectedSubject = originalSelectedSubject

        // Assigned here, before the subscriber below that emits into it through getFrameIndex.
        selectedIndexSubject = BehaviorSubject.create<Int>()
        getFrameIndexSelection()
            .subscribe { value ->
                for (i in frameList.indices) {
                    if (frameList[i].isSelected) {
                        frameList[i].isSelected = false
                        emitSelectedIndex(i)
                    }
                }
                if (value.position != null) {
                    frameList[value.position].isSelected = true
                    emitSelectedIndex(value.position)
                    // Written only for a non-null choice: index 0 stores false and any other index
                    // stores true. Clearing the selection leaves the stored flag unchanged.
                    StoryboardOpsLocator.getService().setBoolParam(
                        WorkSpaceManager.workSpace!!.storyboard,
                        -1,
                        "canvasIsSetFrame",
                        value.position != 0 || value.position == null
                    )
                }
            }
            .addTo(disposables)

        // Only present choices are handled; a cleared selection neither logs nor changes the
        // ratio.
        frameSelectedSubject
            .filter { it.isPresent }
            .map { it.value }
            .subscribe { frameBean: FrameBean ->
                if (frameBean.type === FrameBean.Type.NONE) {
                    CanvasBehaviorLog.instance.logFrameClick("original")
                } else {
                    CanvasBehaviorLog.instance.logFrameClick(frameBean.ratioStr)
                }
                // NONE uses the clip's original ratio and NORMAL uses the frame's own ratio. Any
                // other type leaves ratio null, so setRatio is skipped.
                var ratio: Float? = null
                if (frameBean.type === FrameBean.Type.NONE) {
                    ratio =
                        ClipServiceProvider.getClipService().getOriginalRatio()
                }
                if (frameBean.type === FrameBean.Type.NORMAL) {
                    ratio = frameBean.ratio
                }
                if (ratio != null) {
                    // Errors from setRatio end the stream quietly through onErrorComplete and are
                    // not reported.
                    ClipServiceProvider
                        .getClipService()
                        .setRatio(ratio)
                        .onErrorComplete()
                        .subscribe()
                }
            }
            .addTo(disposables)
    }

    override fun getFrameIndex(): BehaviorSubject<Int> = selectedIndexSubject
}
