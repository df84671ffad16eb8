/*
 * Builds the canvas panel of the clip editor. It shows three horizontal lists (frames, colors and
 * patterns) whose data comes from an activity-scoped CanvasViewModel, and a tap on an item goes
 * back to that view model only as an index. The view model's streams then return on the main
 * thread. They redraw single adapter rows, scroll the chosen item into view and, for colors and
 * patterns, push a ClipBgOperate for the selected clip into the workspace. While the panel is
 * open, the preview's gesture layer is in canvas mode, and its drag begin and end callbacks become
 * EffectPosOperate calls on the current clip.
 */
package app.canvas.board

import android.graphics.Rect
import android.view.View
import android.view.animation.Animation.RELATIVE_TO_SELF
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ThrottledClickListener
import app.util2.ScreenUtils
import app.canvas.board.adapter.ColorAdapter
import app.canvas.board.adapter.FrameAdapter
import app.canvas.board.adapter.PatternAdapter
import app.edit.board.BoardTab
import app.engine.effect.ClipBgOperate
import app.engine.effect.EffectPosOperate
import app.timeline.util.ClipLocator
import com.velmetix.egm_editor.R
import com.velmetix.egm_editor.board.effect.fake.IFakeLayerApi
import com.velmetix.egm_editor.tab.canvas.bean.ColorBean
import com.velmetix.egm_editor.tab.canvas.bean.FrameBean
import com.velmetix.egm_editor.tab.canvas.bean.PatternBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvilio.veffecto.base.module.edit.bean.BoardType
import com.welvilio.veffecto.base.widget.DragFrameLayout
import com.dordeno.mobile.engine.model.clip.ClipBgData
import com.dordeno.mobile.engine.model.effect.EffectPosInfo
import com.dordeno.mobile.engine.project.IQEWorkSpace
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/* Canvas-tab content view. Provides three lists for the selected clip:
 *   • Frame
 *   • Color     ← solid color or blur background
 *   • Pattern   ← shown only when there are patterns
 */
class CanvasBoard(builder: HashMap<Class<*>, Any>) : BoardTab(builder) {

    /* ---------- ViewModel binding ---------- */
    // named apart from BoardTab's viewModel (the editor's EditViewModel)
    private val canvasViewModel: CanvasViewModel
    /**
     * Inflated once in init and returned by createView. Every later findViewById searches this
     * tree.
     */
    private val rootView: View

    /**
     * Unlike the other views this one is nullable, so the ?. calls in bindViewModel simply skip
     * its listeners if the layout has no fl_content.
     */
    private var flContent: DragFrameLayout? = null
    /**
     * Assigned in bindViews, which init runs before any setup method reads them. Reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var ivDone:  ImageView
    private lateinit var rvFrame:  RecyclerView
    private lateinit var rvColor:  RecyclerView
    private lateinit var tvPatternHeader: TextView
    private lateinit var rvPattern: RecyclerView

    /**
     * Created by the setup methods. The decorations read adapter.data.size each time offsets are
     * computed, so the last-item gap follows whatever list setNewData last set.
     */
    private lateinit var frameAdapter:   BaseQuickAdapter<FrameBean, BaseViewHolder>
    private lateinit var colorAdapter:   BaseQuickAdapter<ColorBean,   BaseViewHolder>
    private lateinit var patternAdapter: BaseQuickAdapter<PatternBean, BaseViewHolder>
    /**
     * Kept so the selection streams can ask which rows are completely visible and scroll the
     * chosen row into view.
     */
    private lateinit var frameLmn:   LinearLayoutManager
    private lateinit var colorLmn:   LinearLayoutManager
    private lateinit var patternLmn: LinearLayoutManager

    /**
     * The order matters: views are bound before the setup methods use them, and the setup methods
     * create the adapters and layout managers before bindViewModel subscribes handlers that touch
     * them.
     */
    init {
        val context = activity
        // Throws IllegalArgumentException unless the board is hosted by a FragmentActivity. After
        // the check, context is smart-cast, so the view model is scoped to the activity and shared
        // with anything else that asks that activity for CanvasViewModel.
        require(context is FragmentActivity) { "content must be FragmentActivity" }
        canvasViewModel = ViewModelProvider(context).get(CanvasViewModel::class.java)
        rootView = View.inflate(activity, R.layout.edit_canvas_board, null)
        bindViews()

        // Puts the preview's gestures into canvas mode and aims them at the view model's
        // effectPosInfo. fakeLayerApi is a getter with no backing field, so it is safe to read
        // here even though it is declared below.
        fakeLayerApi.setMode(IFakeLayerApi.Mode.CANVAS)
        fakeLayerApi.setCanvasTarget(canvasViewModel.effectPosInfo)

        setupFrameList()
        setupColorList()
        setupPatternList()
        bindViewModel()

        // The resets run after every subscription exists, so any emissions they cause reach the
        // lists and the workspace handlers.
        canvasViewModel.resetPatternSelection()
        canvasViewModel.resetColorSelection()
    }

    /* ---------- view finders ---------- */
    private fun bindViews() {
        flContent = rootView.findViewById(R.id.fl_content)
        // The !! turns a missing id into a NullPointerException here rather than at first use.
        ivDone  = rootView.findViewById(R.id.iv_done_canvas)!!

        rvFrame = rootView.findViewById(R.id.rv_frame)!!
        rvColor = rootView.findViewById(R.id.rv_color)!!
        tvPatternHeader = rootView.findViewById(R.id.tv_pattern)!!
        rvPattern = rootView.findViewById(R.id.rv_pattern)!!
    }

    override fun createView(): View = rootView

    /** The preview's gesture layer, which the editor's view model holds. */
    private val fakeLayerApi: IFakeLayerApi
        get() = viewModel.requireFakeLayerApi()

    /**
     * Only forwards to BoardTab. The handlers below read the inherited workSpace.
     */
    override fun bindWorkSpace(workSpace: IQEWorkSpace) {
        super.bindWorkSpace(workSpace)
    }

    /* ---------- RecyclerView helpers ---------- */
    private fun spacingDecoration(adapter: BaseQuickAdapter<*, *>) =
        object : RecyclerView.ItemDecoration() {
            // Used by the frame list. The first item gets 16 dp on the left, every other item 8 dp
            // on the left, and the last also 16 dp on the right. With 5 frames, positions 1–3 get
            // left 8, and position 4 gets left 8 and right 16.
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // getChildAdapterPosition gives -1 (NO_POSITION) for a view whose adapter position
                // is unknown, such as one being removed. That value falls into the else branch and
                // gets the 8 dp left gap.
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                if (childAdapterPosition == 0) {
                    outRect.left = ScreenUtils.dpToPxInt(16)
                } else {
                    outRect.left = ScreenUtils.dpToPxInt(8)
                    if (childAdapterPosition == adapter.data.size - 1) {
                        outRect.right = ScreenUtils.dpToPxInt(16)
                    }
                }
            }
        }

    /**
     * Color swatches sit edge to edge. Only the first gets a 16 dp left inset and only the last a
     * 16 dp right inset.
     */
    private fun setupColorList() {
        colorLmn = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
        rvColor.layoutManager = colorLmn

        colorAdapter = ColorAdapter().apply {
            // A tap only reports the index. The colorSelection subscription in bindViewModel turns
            // the selection into a clip background.
            setOnItemClickListener { _, _, position -> canvasViewModel.selectColorByIndex(position) }
        }
        rvColor.adapter = colorAdapter

        rvColor.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                if (position == 0) {
                    outRect.left = ScreenUtils.dpToPxInt(16)
                } else {
                    // With 6 swatches, position 5 gets right 16 and no left change, and positions
                    // 1–4 get left 0. A position of -1 with a non-empty list matches neither
                    // branch.
                    val size = colorAdapter.data.size
                    if (position == size - 1) {
                        outRect.right = ScreenUtils.dpToPxInt(16)
                    } else if (position > 0) {
                        outRect.left = 0
                    }
                }
            }
        })
    }

    private fun setupFrameList() {
        frameLmn = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rvFrame.layoutManager = frameLmn

        // A tap is passed to selectFrameByIndex with true. Scrolling to the chosen frame happens
        // in the frameIndexSelection subscription.
        frameAdapter = FrameAdapter().apply {
            setOnItemClickListener { _, _, position ->
                canvasViewModel.selectFrameByIndex(position, true)
            }
        }
        rvFrame.adapter = frameAdapter
        rvFrame.addItemDecoration(spacingDecoration(frameAdapter))
    }

    /**
     * Pattern tiles get 16 dp left on the first, 4 dp left on the rest, and an extra 16 dp right
     * on the last, judged against the current data size.
     */
    private fun setupPatternList() {
        patternLmn = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
        rvPattern.layoutManager = patternLmn

        // A tap is passed to selectPatternByIndex with true. The patternSelection subscription
        // decides whether a background is applied.
        patternAdapter = PatternAdapter().apply {
            setOnItemClickListener { _, _, position ->
                canvasViewModel.selectPatternByIndex(position, true)
            }
        }

        rvPattern.adapter = patternAdapter

        rvPattern.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                if (position == 0) {
                    outRect.left = ScreenUtils.dpToPxInt(16)
                } else {
                    outRect.left = ScreenUtils.dpToPxInt(4)
                    val size = patternAdapter.data.size
                    if (position == size - 1) {
                        outRect.right = ScreenUtils.dpToPxInt(16)
                    }
                }
            }

        })
    }

    /**
     * Wires the close actions, the canvas drag callbacks and every view model stream, and adds
     * each subscription to the inherited disposables. Each list's data stream replaces its adapter
     * data. The patterns stream also hides rvPattern and its header when the list is empty, and
     * each index stream redraws just one row with notifyItemChanged.
     */
    private fun bindViewModel() {
        // Giving the content area a click listener makes it clickable, so taps on its empty space
        // are consumed there instead of falling through to views behind it.
        flContent?.setOnClickListener(
            ThrottledClickListener(
                View.OnClickListener {
                    // do nothing
                }
            )
        )

        // Dragging the panel closed and tapping Done both call closeBoard with BoardType.CANVAS.
        flContent?.listener = (object : DragFrameLayout.DragCloseListener {
            override fun onDragClosed() {
                boardListener.closeBoard(BoardType.CANVAS)
            }
        })

        val onDone = View.OnClickListener {
            boardListener.closeBoard(BoardType.CANVAS)
        }
        ivDone.setOnClickListener(ThrottledClickListener(onDone))

        // When a canvas drag begins and when it ends, the handler sends an EffectPosOperate that
        // carries the position info the gesture layer reports, for the clip ClipLocator gives as
        // current.
        fakeLayerApi.setActionCanvasListener(object : IFakeLayerApi.ActionCanvasListener() {
            override fun onBegin(effectPosInfos: EffectPosInfo) {
                super.onBegin(effectPosInfos)
                // The !! throws if ClipLocator finds no current clip when a drag starts, and the
                // same holds at the end of the drag.
                val currentClip = ClipLocator.getCurrentClip(workSpace)!!
                workSpace.handleOperate(
                    EffectPosOperate(
                        currentClip.index,
                        effectPosInfos,
                        null
                    )
                )
            }

            override fun onEnd(effectPosInfos: EffectPosInfo) {
                super.onEnd(effectPosInfos)
                val currentClip = ClipLocator.getCurrentClip(workSpace)!!
                workSpace.handleOperate(
                    EffectPosOperate(
                        currentClip.index,
                        effectPosInfos,
                        null
                    )
                )
            }

        })

        // Frame list data
        canvasViewModel.frames
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { frameAdapter.setNewData(it) }
            )
            .addTo(disposables)

        // Color list data
        canvasViewModel.colors
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { colorAdapter.setNewData(it) }
            )
            .addTo(disposables)

        // Pattern list data
        canvasViewModel.patterns
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { patternAdapter.setNewData(it) }
            )
            .addTo(disposables)

        // Pattern header visibility
        canvasViewModel.patterns
            .map { it.isNotEmpty() }
            .subscribeBy(
                onNext = { hasData ->
                    rvPattern.visibility = if (hasData) View.VISIBLE else View.GONE
                    tvPatternHeader.visibility = if (hasData) View.VISIBLE else View.GONE
                }
            )
            .addTo(disposables)

        // Frame adapter item refresh
        canvasViewModel.frameIndex
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { frameAdapter.notifyItemChanged(it) }
            )
            .addTo(disposables)

        // Color adapter item refresh
        canvasViewModel.colorIndex
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { colorAdapter.notifyItemChanged(it) }
            )
            .addTo(disposables)

        // Pattern adapter item refresh
        canvasViewModel.patternIndex
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { patternAdapter.notifyItemChanged(it) }
            )
            .addTo(disposables)

        // Color selection changes
        canvasViewModel.colorSelection
            .filter { it.isPresent }
            .map { it.get() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { bean ->
                    val bgData = if (bean.type == 1) {
                        // A type of 1 takes the bean's blur value and an empty color array, and
                        // any other type is treated as a solid color built from bean.color.
                        ClipBgData(false, intArrayOf(), 0, bean.blur, false, null) // blur
                    } else {
                        ClipBgData(true, intArrayOf(bean.color), 0, 0, false, null) // solid color
                    }
                    val currentClip = ClipLocator.getSelectedClip(workSpace)
                    if (currentClip != null) {
                        // Only the selected clip is changed, and with no selected clip the choice
                        // is dropped. The clip's existing clipBgParamData is passed along with the
                        // new bgData.
                        workSpace.handleOperate(
                            ClipBgOperate(
                                currentClip.index,
                                true,
                                bgData,
                                null,
                                currentClip.clip.clipBgParamData,
                                null
                            )
                        )
                    }
                }
            )
            .addTo(disposables)

        // Frame selection changes
        canvasViewModel.frameIndexSelection
            .filter{ it.position !=null}
            .map{ it.position!!}
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext =
                { idx ->
                    val first = frameLmn.findFirstCompletelyVisibleItemPosition()
                    val last  = frameLmn.findLastCompletelyVisibleItemPosition()
                    when {
                        // first is -1 when no row is completely visible, for example before layout
                        // or with an empty list. The scroll then starts 5 rows before the
                        // selection, clamped at 0: idx 12 goes to position 7 and idx 3 goes to 0.
                        first == -1 -> frameLmn.scrollToPosition( (idx - 5).coerceAtLeast(0) )
                        // A selection right of the last fully shown row is scrolled to directly. A
                        // selection left of the first fully shown row leaves the scroll unchanged.
                        idx > last  -> frameLmn.scrollToPosition(idx)
                    }
                }
            ).addTo(disposables)

        // Color selection position
        canvasViewModel.colorIndexSelection
            .filter { it.position != null }
            .map { it.position!! }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { idx ->
                    // ------------------------------------------------------------------
                    // Scroll the selected swatch into view
                    // ------------------------------------------------------------------
                    val first = colorLmn.findFirstCompletelyVisibleItemPosition()
                    val last  = colorLmn.findLastCompletelyVisibleItemPosition()
                    when {
                        // This is the same rule as for frames but with a 10-row lead, so idx 25
                        // scrolls to 15 and idx 4 to 0.
                        first == -1 ->                     // no item visible yet
                            colorLmn.scrollToPosition((idx - 10).coerceAtLeast(0))
                        idx > last  ->                     // off-screen to the right
                            colorLmn.scrollToPosition(idx)
                    }
                }
            )
            .addTo(disposables)

        // Observe pattern item selection
        canvasViewModel.patternIndexSelection
            .filter{ it.position !=null}
            .map{ it.position!!}
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext =
                { idx ->
                    val first = patternLmn.findFirstCompletelyVisibleItemPosition()
                    val last  = patternLmn.findLastCompletelyVisibleItemPosition()
                    when {
                        // This is the frame rule again: a 5-row lead clamped at 0 when nothing is
                        // fully visible, otherwise a direct scroll only for selections right of
                        // the visible range.
                        first == -1 -> patternLmn.scrollToPosition( (idx - 5).coerceAtLeast(0) )
                        idx > last  -> patternLmn.scrollToPosition(idx)
                    }
                }
            ).addTo(disposables)

        // Observe pattern selection to apply background
        canvasViewModel.patternSelection
            .filter { it.isPresent }
            .map { it.get() }
            .filter { it.type != 0 || it.localFile?.exists() ?: false }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { pattern: PatternBean ->
                    if (pattern.type != 1) {
                        // Every pattern that passed the filter above, other than type 1, logs a
                        // click with its ttid and vipUse.
                        CanvasBehaviorLog.instance.logPatternClick(pattern.ttid, pattern.vipUse)
                    }
                    // Creates the background parameters
                    val bgData = when(pattern.type) {
                        // Type 1 fills the background with the theme's page background color
                        // resolved from activity, and type 0 uses the pattern's image file path.
                        // Any other type yields null, and the elvis return skips the workspace
                        // operation.
                        1 -> ClipBgData(true, intArrayOf(ContextCompat.getColor(activity,
                            R.color.res_day_night_bg_page_1)), 0,0,false,null)
                        // The !! cannot fail here, because the filter lets type 0 through only
                        // when localFile exists.
                        0 -> ClipBgData(false,intArrayOf(), 0, 0, false, pattern.localFile!!.path)
                        else -> null
                    } ?: return@subscribeBy

                    val currentClip = ClipLocator.getSelectedClip(workSpace)
                    if (currentClip != null) {
                        // As with colors, only the selected clip is changed, keeping its current
                        // clipBgParamData, and nothing happens without a selection.
                        workSpace.handleOperate(
                            ClipBgOperate(
                                currentClip.index,
                                true,
                                bgData,
                                null,
                                currentClip.clip.clipBgParamData,
                                null
                            )
                        )
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * The same 300 values are the animation durations in milliseconds for onStop and onDestroyed.
     */
    override fun getShowDelay() = 300
    override fun getHideDelay() = 300

    override fun onStop() {
        // The Y delta runs from 1 to 0 of the view's own height, so the root slides up from one
        // full height below into place.
        val animation = TranslateAnimation(RELATIVE_TO_SELF, 0f, RELATIVE_TO_SELF, 0f, RELATIVE_TO_SELF, 1f, RELATIVE_TO_SELF, 0f)
        animation.duration = getShowDelay().toLong()
        // R.id.root is looked up on every call, and the !! throws if the layout lacks it.
        rootView.findViewById<View>(R.id.root)!!.startAnimation(animation)
    }

    override fun onDestroyed() {
        // This is the reverse slide: from its place down by one full height, over getHideDelay
        // milliseconds.
        val animation = TranslateAnimation(RELATIVE_TO_SELF, 0f, RELATIVE_TO_SELF, 0f, RELATIVE_TO_SELF, 0f, RELATIVE_TO_SELF, 1f)
        animation.duration = getHideDelay().toLong()
        rootView.findViewById<View>(R.id.root)!!.startAnimation(animation)
        // Closed: the preview's gestures go back to selecting instead of moving the canvas.
        fakeLayerApi.setMode(IFakeLayerApi.Mode.LOCATION_SELECT)
    }

    override fun onHide() {
        super.onHide()
        // Hiding puts the gesture layer back in canvas mode, unlike onDestroyed, which leaves it
        // in LOCATION_SELECT.
        fakeLayerApi.setMode(IFakeLayerApi.Mode.CANVAS)
    }

    /**
     * Only forwards to BoardTab.
     */
    override fun release() {
        super.release()
    }
}
