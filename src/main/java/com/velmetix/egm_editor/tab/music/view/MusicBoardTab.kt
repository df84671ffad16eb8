/*
 * Runs the music board: a pager of three MusicTabFragment pages for online music, sound effects
 * and local files under a row of tab views. Tab taps and page swipes only emit a position to the
 * shared PositionViewModel, and its subject drives selectTab, which logs the choice, highlights
 * the tab and moves the pager. Items picked in any of the three list view models are merged into
 * one stream and are either added as a new audio clip or replace the selected one, depending on
 * the mode set when the board is entered. Subscriptions live in the inherited disposables, and
 * release removes the pages from the activity.
 */
package com.velmetix.egm_editor.tab.music.view

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.velmetix.egm_editor.R
import app.edit.board.BoardTab
import app.music.editor.LocalMusicViewModel
import app.music.editor.MusicTimelineViewModel
import app.music.editor.OnlineMusicViewModel
import app.music.editor.PositionViewModel
import app.music.editor.SoundEffectViewModel
import app.databinding.MusicBoardBinding
import com.velmetix.egm_editor.tab.music.bean.MusicAndSoundItemDTO
import java.util.Optional
import com.welvilio.veffecto.base.module.edit.bean.BoardType
import com.welvilio.veffecto.base.widget.DragFrameLayout
import app.util2.ContextUtils
import com.dordeno.mobile.engine.project.IQEWorkSpace
import com.dordeno.jallarix.base.bean.music.MusicType
import com.dordeno.jallarix.common.UserBehaviorLog
import com.dordeno.jallarix.supertimeline.view.BaseSuperTimeLine
import app.engine.effect.AudioVolumeOperate
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class MusicBoardTab(map: HashMap<Class<*>, Any>) : BoardTab(map) {

    /**
     * The host activity is captured when the tab is constructed, but inflation waits until the
     * first access, which comes from setupPager.
     */
    private val viewBinding by activity.let { host ->
        lazy { MusicBoardBinding.inflate(ContextUtils.getInflater(host)) }
    }

    private val boardViewModel: PositionViewModel
    /**
     * Starts as "add" and becomes "replace" only when onEnterWithData receives exactly that
     * string.
     */
    private var insertMode = "add"

    private val musicViewModel: OnlineMusicViewModel
    private val soundViewModel: SoundEffectViewModel
    private val localViewModel: LocalMusicViewModel
    private val editViewModel: MusicTimelineViewModel

    private val tabFragments: List<MusicTabFragment>

    init {
        // The list order fixes the page indices 0, 1 and 2 that selectTab logs as Music, Sound and
        // Local, so it must match the order of the tab host's children.
        tabFragments = listOf(
            MusicTabFragment.newInstance(MusicType.TYPE_MUSIC),
            MusicTabFragment.newInstance(MusicType.TYPE_SOUND),
            MusicTabFragment.newInstance(MusicType.TYPE_LOCAL)
        )
        // This check must precede setupPager, which reads activity.supportFragmentManager.
        if (activity !is FragmentActivity) {
            throw IllegalArgumentException("content must be FragmentActivity")
        }
        // The listeners installed here read boardViewModel, which is assigned only below, so they
        // must not fire before the constructor finishes.
        setupPager()
        bindListeners()

        // Each provider is scoped to the activity, so every caller using the same activity shares
        // these view model instances rather than getting new ones.
        boardViewModel = ViewModelProvider(activity as FragmentActivity).get(PositionViewModel::class.java)
        musicViewModel = ViewModelProvider(activity as FragmentActivity).get(OnlineMusicViewModel::class.java)
        soundViewModel =
            ViewModelProvider(activity as FragmentActivity).get(SoundEffectViewModel::class.java)
        localViewModel =
            ViewModelProvider(activity as FragmentActivity).get(LocalMusicViewModel::class.java)
        editViewModel = ViewModelProvider(activity as FragmentActivity).get(MusicTimelineViewModel::class.java)
        disposables.run {
            // Positions may arrive from any thread, so they are moved to the main thread before
            // selectTab touches views.
            add(boardViewModel.positionSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    selectTab(it)
                })
            // insertMode is read when each item arrives, so the mode from the latest
            // onEnterWithData applies even though this subscription was made in the constructor.
            add(Observable.merge(
                musicViewModel.getUsedItemPublishSubject(),
                soundViewModel.getUsedItemPublishSubject(),
                localViewModel.getUsedItemPublishSubject()
            ).filter(PresentItemFilter)
                .map(ItemExtractor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { musicItem ->
                    if ("replace" == insertMode) {
                        replaceItem(musicItem)
                    } else {
                        addItem(musicItem)
                    }
                }
            )
        }
    }

    private fun addItem(dto: MusicAndSoundItemDTO) {
        // onErrorComplete turns a failed add into completion, so no error reaches the subscriber.
        disposables.add(editViewModel.addAudioClip(dto).onErrorComplete().subscribe {
            // After the clip is added, a volume operation goes to the workspace, and only then
            // does the board close.
            workSpace.handleOperate(AudioVolumeOperate(0, null, 0, 0, false, true))
            boardListener.closeBoard(BoardType.MUSIC)
        })
    }

    /**
     * Like addItem, but it swaps the selected music instead of adding a clip, and it sends no
     * volume operation.
     */
    private fun replaceItem(dto: MusicAndSoundItemDTO){
        disposables.add(editViewModel.replaceSelectedMusic(dto).onErrorComplete().subscribe {
            boardListener.closeBoard(BoardType.MUSIC)
        })
    }

    private fun bindListeners() {
        // Dragging the sheet closed, tapping the background and the close icon all end in closing
        // the music board. The icon also logs an event first and goes through reenterBoard.
        viewBinding.dragView.listener = object : DragFrameLayout.DragCloseListener {
            override fun onDragClosed() {
                boardListener.closeBoard(BoardType.MUSIC)
            }
        }
        viewBinding.viewBg.setOnClickListener {
            boardListener.closeBoard(BoardType.MUSIC)
        }
        viewBinding.ivCloseMusic.setOnClickListener {
            UserBehaviorLog.onKVEvent("VideoEdit_Music_Back_Click", hashMapOf())
            reenterBoard()
        }
        // Each tab view is bound to its child index. A tap only emits that index, so selectTab
        // stays the one place that changes tabs and pages.
        viewBinding.llTabHost.children.forEachIndexed { index, child ->
            child.setOnClickListener(TabClickListener(index, this))
        }
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // selectTab then sets currentItem to the page already shown. ViewPager does not
                // report the same page as selected again, so this round trip does not loop.
                boardViewModel.emitPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    private fun setupPager() {
        // With three pages, a limit of 3 covers every page away from the current one, so all pages
        // stay alive once created.
        viewBinding.viewPager.offscreenPageLimit = 3
        // With this behaviour, only the current page reaches RESUMED; the other pages stay at most
        // STARTED.
        viewBinding.viewPager.adapter =
            object : FragmentPagerAdapter(
                activity.supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getCount(): Int {
                    return tabFragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return tabFragments[position]
                }

            }
    }

    /**
     * Slides llMusic up from one full height below its place (Y from 1 to 0 of its own height)
     * over showDelay, 500 ms.
     */
    override fun onStop() {
        val animation =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
            )
        animation.duration = showDelay.toLong()
        viewBinding.llMusic.startAnimation(animation)

        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = showDelay.toLong()
    }

    override fun onDestroyed() {
        // The reverse of onStop: llMusic slides from its place down by its own height over
        // hideDelay, 300 ms.
        val animation =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
            )
        animation.duration = hideDelay.toLong()
        viewBinding.llMusic.startAnimation(animation)

        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = hideDelay.toLong()
    }

    override fun createView(): View {
        return viewBinding.root
    }

    /**
     * Milliseconds, because the animations use this value directly as their duration.
     */
    override fun getShowDelay(): Int {
        return 500
    }

    override fun getHideDelay(): Int {
        return 300
    }

    override fun isBackIntercepted(): Boolean {
        return false
    }

    override fun reenterBoard() {
        boardListener.closeBoard(BoardType.MUSIC)
    }

    /**
     * null or any value other than "replace" resets the mode to "add", so a replace entry does not
     * carry over to the next entry.
     */
    override fun onEnterWithData(data: Any?) {
        super.onEnterWithData(data)
        insertMode = if("replace" == data) "replace" else "add"
    }

    override fun release() {
        super.release()
        // Each page releases its own resources before it is removed from the fragment manager.
        tabFragments.forEach {
            it.releaseOnDestroy()
        }
        // its pages leave the activity with it: a board opened again makes its own (the pager finds pages by tag)
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        // A destroyed manager cannot run transactions. The commit runs at once and is allowed
        // after state has been saved, so removal still happens while the activity is finishing.
        if (!fragmentManager.isDestroyed) {
            fragmentManager.beginTransaction().apply { tabFragments.forEach { remove(it) } }.commitNowAllowingStateLoss()
        }
    }

    override fun onDataUpdated(`object`: Any) {
        super.onDataUpdated(`object`)
    }

    override fun onShow(pauseReason: Any) {
        super.onShow(pauseReason)
    }

    override fun onHide() {
        super.onHide()
        // When the board hides, the timeline goes back to its Music state and its clips are
        // refreshed.
        editState.setState(BaseSuperTimeLine.State.Music)
        editState.clipApi.refresh()
    }

    override fun bindWorkSpace(mQEWorkSpace: IQEWorkSpace) {
        super.bindWorkSpace(mQEWorkSpace)
    }

    /**
     * Holds the board itself so that a tap can reach its private boardViewModel.
     */
    private class TabClickListener(private val index: Int, private val tab: MusicBoardTab) :
        View.OnClickListener {

        override fun onClick(v: View?) {
            tab.boardViewModel.emitPosition(index)
        }
    }

    /**
     * Positions other than 0 to 2 log the event without a type but still run the highlight loop
     * and set the pager.
     */
    private fun selectTab(position: Int) {
        val eventMap = hashMapOf<String, String>()
        when (position) {
            0 -> {
                eventMap["type"] = "Music"
            }
            1 -> {
                eventMap["type"] = "Sound"
            }
            2 -> {
                eventMap["type"] = "Local"
            }
        }
        UserBehaviorLog.onKVEvent("VideoEdit_Music_MusicSelect_Click", eventMap)
        viewBinding.llTabHost.run {
            (0 until childCount).forEach { i ->
                if (i == position) {
                    // Every child of the tab host is cast to AppCompatTextView here, so a child of
                    // any other type would throw.
                    getChildAt(i).isSelected = true
                    (getChildAt(i) as AppCompatTextView).setTextColor(
                        ContextCompat.getColor(this@MusicBoardTab.activity, R.color.res_day_night_text_button_2)
                    )
                } else {
                    getChildAt(i).isSelected = false
                    (getChildAt(i) as AppCompatTextView).setTextColor(
                        ContextCompat.getColor(this@MusicBoardTab.activity, R.color.res_day_night_text_title)
                    )
                }
            }
            viewBinding.viewPager.currentItem = position
        }
    }

    /**
     * Drops empty Optionals that the view models emit when no item is present.
     */
    private object PresentItemFilter : Predicate<Optional<MusicAndSoundItemDTO>> {
        override fun test(t: Optional<MusicAndSoundItemDTO>): Boolean {
            return t.isPresent
        }
    }

    private object ItemExtractor : Function<Optional<MusicAndSoundItemDTO>, MusicAndSoundItemDTO> {
        override fun apply(t: Optional<MusicAndSoundItemDTO>): MusicAndSoundItemDTO {
            // Used only after PresentItemFilter in the chain, so get() is only called on present
            // values.
            return t.get()
        }
    }

}
