package com.velmetix.egm_editor.board.effect.transition

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velmetix.egm_editor.R
import app.edit.board.BoardTab
import app.timeline.util.TimelineUpdater
import com.velmetix.egm_editor.databinding.EditLayoutTransitionBinding
import app.template.model.TemplateItem
import editor.board.transition.TransitionAdapter
import editor.board.transition.TransitionViewModel
import com.velmetix.egm_editor.widget.ApplyAllBtn
import com.welvilio.veffecto.base.module.edit.bean.BoardType
import com.welvilio.veffecto.base.widget.DragFrameLayout
import com.welvilio.veffecto.base.widget.SeekView
import com.dordeno.mobile.engine.project.IQEWorkSpace
import com.dordeno.jallarix.supertimeline.view.BaseSuperTimeLine
import com.tools.base.math.util.MathUtil
import view.click.ViewClicks
import editor.timeline.bean.SelectState
import app.util2.ContextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.HashMap

class TransitionTab(data: HashMap<Class<*>, Any>) : BoardTab(data) {
    private val transitionViewModel: TransitionViewModel by context.viewModels()

    private val bindings by lazy { EditLayoutTransitionBinding.inflate(ContextUtils.getInflater(context)) }
    private val disposables2 = CompositeDisposable()

    private val adapter by lazy {
        TransitionAdapter()
    }

    override fun createView() = bindings.root

    @SuppressLint("SetTextI18n")
    override fun onEnterWithData(data: Any?) {
        super.onEnterWithData(data)
        // The view model gets the timeline and tab helper before the selection and before any
        // observer is subscribed.
        transitionViewModel.setTimelineApi(iTimelineApi)
        transitionViewModel.setTabStateHelper(tabStateHelper)

        if (data is SelectState) {
            transitionViewModel.selectClip(data)
        }

        setupViews()

        transitionViewModel.templateList.observe(context) {
            adapter.setNewData(it)
            // Passes the selected item's index in the new list, then refreshes the timeline's
            // cross thumbnails for the new templates.
            bindings.recyclerView.n1(transitionViewModel.findSelectedIndex(it))
            TimelineUpdater.refreshCrossThumbnails(iTimelineApi.timeLine, iQeWorkSpace)
        }
        disposables2.addAll(
            transitionViewModel.transitionIndexNotify.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    adapter.notifyItemChanged(it)
                }
            ),

            transitionViewModel.netWorkNotify.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    if (it) {
                        // Exactly one of the error layout and the content is visible at a time;
                        // INVISIBLE rather than GONE keeps the sheet's height.
                        bindings.layoutError.visibility = View.INVISIBLE
                        bindings.clContent.visibility = View.VISIBLE
                    } else {
                        bindings.layoutError.visibility = View.VISIBLE
                        bindings.clContent.visibility = View.INVISIBLE
                    }
                }
            ),

            transitionViewModel.maxProgressNotify.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    bindings.seekbar.setTotalAndStep(it * 1.0f / 1_000, 0.1f)
                    bindings.seekbar.setMaxDot(1)
                    bindings.seekbar.invalidate()
                }
            ),

            transitionViewModel.progressNotify.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    if (it == -1) {
                        bindings.seekbar.visibility = View.INVISIBLE
                    } else {
                        bindings.seekbar.visibility = View.VISIBLE
                        // Milliseconds to seconds, rounded to one decimal to match the bar's 0.1 s
                        // step, so 1500 becomes 1.5.
                        val value = MathUtil.format(it * 1.0f / 1_000, 1)
                        bindings.seekbar.scrollToProgress(value)
                        bindings.seekbar.updateProgressText("${value}S")
                    }
                }
            )
        )

        bindings.ivApplyAll.setBgRes(R.drawable.edit_shape_apply_all_bg_filter)

        // Dragging the sheet closed closes the current board, as the arrow button does.
        bindings.dragView.setListener(object : DragFrameLayout.DragCloseListener {
            override fun onDragClosed() {
                tabStateHelper.closeBoard(tabStateHelper.currentBoard)
            }
        })
    }


    override fun getHideDelay(): Int = 200

    override fun getShowDelay(): Int = 200

    override fun onStop() {
        // Slides dragView up from one own height below into place over showDelay ms.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        animation.duration = showDelay.toLong()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                bindings.maskView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            // The data reload waits until the slide-in ends, and maskView stays hidden while it
            // runs.
            override fun onAnimationEnd(animation: Animation) {
                bindings.maskView.visibility = View.VISIBLE
                transitionViewModel.loadData()
            }
        })
        bindings.dragView.startAnimation(animation)
    }

    override fun onDestroyed() {

        // Reverse of the onStop animation: slides dragView down by its own height over hideDelay
        // ms.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f
        )
        animation.duration = hideDelay.toLong()
        bindings.dragView.startAnimation(animation)
    }

    private fun setupViews() {
        bindings.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            G2(0)
        }
        adapter.setTransitionListener(object : TransitionAdapter.TransitionListener {
            override fun onTransitionSelected(item: TemplateItem) {
                transitionViewModel.onItemClick(item)
            }

        })
        bindings.recyclerView.adapter = adapter

        bindings.ivArrow.setOnClickListener {
            tabStateHelper.closeBoard(tabStateHelper.currentBoard)
        }

        bindings.ivApplyAll.setApplyAllListener(object : ApplyAllBtn.ApplyAllListener {
            override fun onApply() {
                pausePlayback()
            }
        })

        bindings.seekbar.setSeekListener(object : SeekView.SeekListener {

            override fun onSeekStart() {
                // Playback pauses while the duration is dragged; nothing happens when no workspace
                // is bound.
                iQeWorkSpace?.apply {
                    playerAPI.control.pause()
                }
            }

            override fun onSeekChanged(progress: Float) {
                bindings.seekbar.updateProgressText("${progress}S")
                // Sends the duration in milliseconds with 100 added to the shown seconds, so 1.2
                // on the bar applies 1300 ms; the label keeps showing 1.2S.
                transitionViewModel.applyTransitionDuration((progress * 1000 + 100f))
            }

            override fun onSeekStop(progress: Float) {
                bindings.seekbar.updateProgressText("${progress}S")
                // Same conversion as while dragging, truncated to whole milliseconds: 0.5 on the
                // bar commits 600.
                transitionViewModel.changeTranDuration((progress * 1000 + 100).toInt())
            }
        })

        ViewClicks.bindClick(object : ViewClicks.ClickCallback<View> {
            override fun onClick(view: View) {
                transitionViewModel.loadData()
            }
        }, bindings.ivRefresh)
    }

    override fun release() {
        super.release()
        // The view model's workspace observer is detached before the view model is destroyed.
        transitionViewModel.iqeWorkSpace.removeObserver(transitionViewModel.baseObserver)
        transitionViewModel.iqeWorkSpace.playerAPI.control.seekTo(
            0,
            iQeWorkSpace.themeAPI.f()
        )
        transitionViewModel.onDestroy()
        iTimelineApi.clipApi.e(null)
        iQeWorkSpace.playerAPI.control.pause()
    }

    override fun onMessage(type: BoardType?, data: Any?) {
        super.onMessage(type, data)
        // Any selection sent while the tab is open replaces the selected clip and reloads the
        // list.
        if (data is SelectState) {
            transitionViewModel.selectClip(data)
            transitionViewModel.loadData()
        }
    }

    override fun onHide() {
        super.onHide()
        // Returns the timeline to the transition state whenever this tab is hidden.
        iTimelineApi.setState(BaseSuperTimeLine.State.TRANSITION)
    }

    override fun bindWorkSpace(mQEWorkSpace: IQEWorkSpace) {
        super.bindWorkSpace(mQEWorkSpace)
        transitionViewModel.bindWorkSpace(mQEWorkSpace)
    }

    private fun pausePlayback() {
        // Playback pauses before applyAll runs.
        iQeWorkSpace?.apply {
            playerAPI.control.pause()
        }
        transitionViewModel.applyAll()
    }
}
