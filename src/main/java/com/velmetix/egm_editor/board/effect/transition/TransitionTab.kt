/*
 * A board tab that lets the user pick a transition for the selected timeline clip and set its
 * length in seconds. On entry it hands the activity-scoped TransitionViewModel the timeline state
 * and board listener. It then mirrors the view model's template LiveData and four Rx subjects into
 * a horizontal list, an error/content pair of layouts and a seek bar. Picks, seek drags, apply-all
 * and refresh clicks flow back to the view model. Release clears the subscriptions, detaches the
 * view model's workspace observer, seeks the player over the whole theme and pauses it.
 */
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
import app.databinding.TransitionLayoutBinding
import app.template.model.TemplateItem
import editor.board.transition.TransitionAdapter
import editor.board.transition.TransitionViewModel
import com.velmetix.egm_editor.widget.ApplyAllBtn
import com.welvilio.veffecto.base.module.edit.bean.BoardType
import com.welvilio.veffecto.base.widget.DragFrameLayout
import com.welvilio.veffecto.base.widget.SeekView
import com.dordeno.mobile.engine.project.IQEWorkSpace
import com.dordeno.jallarix.supertimeline.view.BaseSuperTimeLine
import app.common.core.helper.math.MathUtil
import view.click.ViewClicks
import editor.timeline.bean.SelectState
import app.util2.ContextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.HashMap

class TransitionTab(data: HashMap<Class<*>, Any>) : BoardTab(data) {
    /**
     * Scoped to the activity, so every board instance in the same activity shares one view model
     * and its selection state.
     */
    private val transitionViewModel: TransitionViewModel by activity.viewModels()

    /**
     * Inflated lazily once, so every createView call returns the same root and the later listeners
     * bind to the same views.
     */
    private val bindings by lazy { TransitionLayoutBinding.inflate(ContextUtils.getInflater(activity)) }
    /**
     * Holds the subscriptions made in onEnterWithData; clear() disposes them while keeping the
     * container usable for the next entry.
     */
    private val viewModelDisposables = CompositeDisposable()

    private val adapter by lazy {
        TransitionAdapter()
    }

    override fun createView() = bindings.root

    @SuppressLint("SetTextI18n")
    override fun onEnterWithData(data: Any?) {
        super.onEnterWithData(data)
        // Both handles are set before selectClip below, so the view model has the current timeline
        // and listener when a clip is chosen.
        transitionViewModel.iTimelineApi = editState
        transitionViewModel.tabStateHelper = boardListener

        // Only a SelectState payload changes the selected clip; any other data keeps whatever the
        // view model already holds.
        if (data is SelectState) {
            transitionViewModel.selectClip(data)
        }

        setupViews()

        // Observers are removed first because the owner is the activity, not the tab, so each
        // re-entry would otherwise add another callback.
        transitionViewModel.templateList.removeObservers(activity)
        transitionViewModel.templateList.observe(activity) {
            adapter.setNewData(it)
            // Scrolls to the index findSelectedIndex computes for the new list, keeping the chosen
            // transition in view after a reload.
            bindings.recyclerView.scrollToPosition(transitionViewModel.findSelectedIndex(it))
            TimelineUpdater.refreshCrossThumbnails(editState.timeLine, workSpace)
        }
        // Drops subscriptions from a previous entry so each subject has exactly one live
        // subscriber from this tab.
        viewModelDisposables.clear()
        viewModelDisposables.addAll(
            transitionViewModel.selectedIndexSubject.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    adapter.notifyItemChanged(it)
                }
            ),

            transitionViewModel.loadingSubject.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    if (it) {
                        // A true value shows the content and hides the error layout, and false
                        // does the reverse; INVISIBLE keeps both layouts' space.
                        bindings.layoutError.visibility = View.INVISIBLE
                        bindings.clContent.visibility = View.VISIBLE
                    } else {
                        bindings.layoutError.visibility = View.VISIBLE
                        bindings.clContent.visibility = View.INVISIBLE
                    }
                }
            ),

            transitionViewModel.maxDurationSubject.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    bindings.seekBar.setTotalAndStep(it * 1.0f / 1_000, 0.1f)
                    bindings.seekBar.setMaxDot(1)
                    bindings.seekBar.invalidate()
                }
            ),

            transitionViewModel.durationSubject.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    if (it == -1) {
                        // -1 hides the bar; any other value is treated as milliseconds, e.g. 1500
                        // becomes 1.5, shown as "1.5S".
                        bindings.seekBar.visibility = View.INVISIBLE
                    } else {
                        bindings.seekBar.visibility = View.VISIBLE
                        val value = MathUtil.DecimalFormatter.format(it * 1.0f / 1_000, 1)
                        bindings.seekBar.scrollToProgress(value)
                        bindings.seekBar.updateProgressText("${value}S")
                    }
                }
            )
        )

        // Sets the apply-all button's background drawable.
        bindings.ivApplyAll.setBgRes(R.drawable.edit_shape_apply_all_bg_filter)

        // Dragging the panel closed goes through the same closeBoard path as the arrow button.
        bindings.dragView.listener = object : DragFrameLayout.DragCloseListener {
            override fun onDragClosed() {
                boardListener.closeBoard(boardListener.currentBoard)
            }
        }
    }


    /**
     * Also used as the slide-out animation length in onDestroyed.
     */
    override fun getHideDelay(): Int = 200

    /**
     * Also used as the slide-in animation length in onStop.
     */
    override fun getShowDelay(): Int = 200

    override fun onStop() {
        // Slides the panel up from one own-height below to its resting place, i.e. a show
        // animation.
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
                // The mask is hidden while sliding and shown again when the slide ends.
                bindings.maskView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                bindings.maskView.visibility = View.VISIBLE
                // Data is reloaded only after the slide finishes, not when it starts.
                transitionViewModel.loadData()
            }
        })
        bindings.dragView.startAnimation(animation)
    }

    override fun onDestroyed() {

        // Moves the panel from rest down by its own height, over hideDelay milliseconds.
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
        // Horizontal list of transition templates.
        bindings.recyclerView.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // A tapped template is passed straight to the view model; list refresh comes back through
        // the observers.
        adapter.setTransitionListener(object : TransitionAdapter.TransitionListener {
            override fun onTransitionSelected(item: TemplateItem) {
                transitionViewModel.onItemClick(item)
            }

        })
        bindings.recyclerView.adapter = adapter

        bindings.ivArrow.setOnClickListener {
            boardListener.closeBoard(boardListener.currentBoard)
        }

        bindings.ivApplyAll.applyAllListener = object : ApplyAllBtn.ApplyAllListener {
            override fun onApply() {
                // Pauses the player first, then applies the transition to all clips.
                pausePlayback()
            }
        }

        bindings.seekBar.setSeekListener(object : SeekView.SeekListener {

            override fun onSeekStart() {
                // Pausing while dragging keeps playback from running during a duration change; a
                // null workspace skips the pause.
                workSpace?.apply {
                    playerAPI.control.pause()
                }
            }

            override fun onSeekChanged(progress: Float) {
                bindings.seekBar.updateProgressText("${progress}S")
                // Sends the shown seconds as milliseconds, so 1.2 on the bar applies 1200 ms.
                transitionViewModel.applyTransitionDuration((progress * 1000))
            }

            override fun onSeekStop(progress: Float) {
                bindings.seekBar.updateProgressText("${progress}S")
                // Same conversion as while dragging, truncated to whole milliseconds: 0.5 on the
                // bar commits 500.
                transitionViewModel.changeTranDuration((progress * 1000).toInt())
            }
        })

        // The refresh icon retries loadData, e.g. after the error layout was shown.
        ViewClicks.bind(object : ViewClicks.ClickCallback<View> {
            override fun onClick(view: View) {
                transitionViewModel.loadData()
            }
        }, bindings.ivRefresh)
    }

    override fun release() {
        // Subscriptions are cleared here as well as on entry, so none outlive the tab.
        super.release()
        viewModelDisposables.clear()
        // The observer is removed before seeking so the view model does not react to the seek
        // below.
        transitionViewModel.iqeWorkSpace.removeObserver(transitionViewModel.baseObserver)
        // Seeks the player to the range from 0 to the theme's full duration.
        transitionViewModel.iqeWorkSpace.playerAPI.control.seekTo(
            0,
            workSpace.themeAPI.duration
        )
        transitionViewModel.onDestroy()
        // Detaches the clip callback from the timeline.
        editState.clipApi.setClipItemCallback(null)
        workSpace.playerAPI.control.pause()
    }

    override fun onMessage(type: BoardType?, data: Any?) {
        super.onMessage(type, data)
        // Unlike entry, a message both reselects the clip and reloads the template list.
        if (data is SelectState) {
            transitionViewModel.selectClip(data)
            transitionViewModel.loadData()
        }
    }

    override fun onHide() {
        super.onHide()
        // Puts the timeline into its TRANSITION state when the board hides.
        editState.setState(BaseSuperTimeLine.State.TRANSITION)
    }

    override fun bindWorkSpace(mQEWorkSpace: IQEWorkSpace) {
        super.bindWorkSpace(mQEWorkSpace)
        // The view model gets the same workspace as the tab, which release later uses for observer
        // removal and seeking.
        transitionViewModel.bindWorkSpace(mQEWorkSpace)
    }

    private fun pausePlayback() {
        workSpace?.apply {
            playerAPI.control.pause()
        }
        transitionViewModel.applyAll()
    }
}
