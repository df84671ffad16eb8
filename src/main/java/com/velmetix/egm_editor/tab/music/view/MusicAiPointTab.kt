/*
 * Shows the rhythm points of the current music clip in a bottom board and lets the user switch
 * automatic points on or off, pick a subdivision, and add or delete their own points. All state
 * lives in streams on MusicAiPointViewModel, and the subscriptions made in initListeners turn each
 * emission into a redraw of the point view, a parameter write on the storyboard through
 * EffectOpsLocator's service, or a cached file. onEnterWithData sets the music, bindWorkSpace
 * attaches the player and operate listeners, and release detaches them. Closing writes every point
 * into the music effect's ValueTrack through an EffectCloneOperate.
 */
package com.velmetix.egm_editor.tab.music.view

import android.app.Application
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.core.content.ContextCompat

import com.velmetix.egm_editor.R
import com.welvilio.veffecto.base.module.edit.bean.BoardType
import com.welvilio.veffecto.base.view.BaseActivity
import com.welvilio.veffecto.base.widget.DragFrameLayout
import com.google.gson.Gson
import com.dordeno.mobile.engine.model.AiPointData
import com.dordeno.mobile.engine.model.ElteRelV2
import com.dordeno.mobile.engine.model.EffectDataModel
import com.dordeno.mobile.engine.model.PointDataSave
import com.dordeno.mobile.engine.project.IQEWorkSpace
import com.dordeno.mobile.engine.project.player.PlayerAPI
import com.dordeno.mobile.engine.work.BaseOperate
import com.dordeno.jallarix.supertimeline.bean.MusicBean

import app.edit.board.BoardTab
import app.music.editor.MusicAiPointViewModel
import app.databinding.MusicAiPointBinding
import app.stat.event.MusicTracker
import app.template.path.TemplatePaths
import app.util2.AppUtils
import view.click.ViewClicks
import engine.model.ValueTrack
import app.engine.service2.EffectOpsLocator
import app.export.listener.OperateListener
import app.export.player.SeekCallback
import app.engine.effect.ClipDeleteOperate
import app.engine.effect.TransitionOperate
import app.effect.operate.EffectCloneOperate
import app.base.dialog.WarningDialog
import app.util.file.FileCopyUtils
import app.util2.ContextUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * Receives the board's shared map through BoardTab. Most logic depends on workSpace, which is set
 * only after bindWorkSpace runs.
 */
class MusicAiPointTab(map: HashMap<Class<*>, Any>?) : BoardTab(map) {

    /**
     * Built in initListeners, registered with the player in bindWorkSpace and unregistered in
     * release.
     */
    var playerCallback: SeekCallback? = null
    /**
     * Added as a workspace observer in bindWorkSpace and removed in release; it reacts only to
     * TransitionOperate.
     */
    var operateCallback: OperateListener? = null

    /**
     * True while the point view reports a chosen point; it turns the add button into a delete
     * button for the playhead position.
     */
    private var selfEditing: Boolean = false

    /**
     * The delegate expression runs at construction, so activity must be non-null then; inflation
     * itself waits for the first use of binding.
     */
    private val binding: MusicAiPointBinding by activity!!.let { host ->
        lazy { MusicAiPointBinding.inflate(ContextUtils.getInflater(host)) }
    }
    private val musicAiPointViewModel: MusicAiPointViewModel = MusicAiPointViewModel()

    /**
     * Its confirm listener is set in initListeners; it is shown or hidden only through
     * showErrorDialog.
     */
    val errorDialog = WarningDialog(activity)

    /**
     * Only a MusicBean is acted on. Pushing it into currentMusicStream is what later gives
     * getClipIndex, the seek maths and the cache file name their music.
     */
    override fun onEnterWithData(obj: Any?) {
        super.onEnterWithData(obj)
        if (obj is MusicBean) {
            musicAiPointViewModel.currentMusicStream.onNext(obj)
            binding.layoutPoint.updateMusicBean(obj)
            binding.layoutPoint.invalidate()
        }
    }

    /**
     * Listeners are detached before finishPointClip, so that clip deletion no longer reaches
     * operateCallback.
     */
    override fun release() {
        super.release()
        if (workSpace != null) {
            workSpace.playerAPI.playerListeners.unRegister(playerCallback)
            val listener = operateCallback
            if (listener != null) {
                workSpace.removeObserver(listener)
            }
        }
        finishPointClip()
    }

    /**
     * Slides dragView up from one full own height below into place over getShowDelay ms. The mask
     * is hidden while it moves and shown once it lands.
     */
    override fun onStop() {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        translateAnimation.setDuration(getShowDelay().toLong())
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                binding.maskView.setVisibility(View.VISIBLE)
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {
                binding.maskView.setVisibility(View.GONE)
            }
        })
        binding.dragView.startAnimation(translateAnimation)
    }

    /**
     * Slides dragView down by its own height over getHideDelay ms; unlike onStop, the mask
     * visibility is left as it is.
     */
    override fun onDestroyed() {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f
        )
        translateAnimation.setDuration(getHideDelay().toLong())
        binding.dragView.startAnimation(translateAnimation)
    }

    override fun createView(): View {
        return binding.root
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below binding, the
     * view model and errorDialog, which initListeners uses.
     */
    init {
        musicAiPointViewModel.hasAudioPoints = false
        musicAiPointViewModel.aiPointsVisible = false
        initListeners()
    }

    /**
     * Called once from init. Every stream subscription goes into disposables, so their lifetime
     * follows the tab's disposal.
     */
    fun initListeners() {
        playerCallback = object : SeekCallback() {
            // Only seeks caused by playback are handled, so TIME_LINE seeks started from the point
            // view do not scroll it back.
            override fun onSeekProgress(progress: Int, seekBoy: PlayerAPI.Control.SeekBoy) {
                val musicBean = musicAiPointViewModel.currentMusicStream.value
                if (seekBoy == PlayerAPI.Control.SeekBoy.PLAYER && musicBean != null) {
                    binding.layoutPoint.scrollToProgress((progress - musicBean.startTime).toFloat())
                    // With startTime 2000 and inPoint 5000, endPoint is 7000. Progress 3500
                    // scrolls the view to 1500, and progress 7000 pauses and jumps back to 2000.
                    val endPoint = musicBean.startTime + musicBean.inPoint
                    // Loop back to the music start once playback passes its end
                    if (seekBoy == PlayerAPI.Control.SeekBoy.PLAYER && progress >= endPoint) {
                        workSpace.playerAPI.control.pause()
                        workSpace.playerAPI.control.seekFromSync(musicBean.startTime.toInt(), PlayerAPI.Control.SeekBoy.PLAYER, true)
                    }
                }
            }

            override fun onSeekBegin(progress: Int, seekBoy: PlayerAPI.Control.SeekBoy) {}

            override fun onSeekCancel(progress: Int, seekBoy: PlayerAPI.Control.SeekBoy) {}

            override fun onSeekEnd(progress: Int, seekBoy: PlayerAPI.Control.SeekBoy) {}
        }
        operateCallback = object : OperateListener {
            override fun onOperate(operate: BaseOperate) {
                // A TransitionOperate is what addPointClip issues, so after such an operation the
                // player, view and streams are reloaded from storage.
                if (operate is TransitionOperate) {
                    syncPlayerState()
                }
            }
        }
        // Confirming pushes false, and the error subscriber then hides the dialog and turns the
        // switch off.
        errorDialog.setListener(object : WarningDialog.OnConfirmListener {
            override fun onConfirm() {
                musicAiPointViewModel.analysisErrorStream.onNext(false)
            }
        })
        // Fires on both true and false. The value chooses show or hide, while the switch is turned
        // off in either case.
        musicAiPointViewModel.analysisErrorStream.subscribe { error ->
            showErrorDialog(error)
            // the analyzer reports its error on its own thread
            GlobalScope.launch(Dispatchers.Main.immediate) { musicAiPointViewModel.switchStatusSub.onNext(false) }
        }.addTo(disposables)
        // AI points are drawn only while the switch holds true. A null or false switch draws an
        // empty list, whatever points arrive.
        musicAiPointViewModel.aiFloatPointsStream.subscribe { floats ->
            val status = musicAiPointViewModel.switchStatusSub.value
            if (status != null) {
                if (status) {
                    binding.layoutPoint.updateAiPointList(floats)
                } else {
                    binding.layoutPoint.updateAiPointList(ArrayList())
                }
            } else {
                binding.layoutPoint.updateAiPointList(ArrayList())
            }
        }.addTo(disposables)
        // aiPointsVisible is read and then reset, so only the emission from a switch click takes
        // the button path. Emissions from syncPlayerState instead restore the stored points.
        musicAiPointViewModel.switchStatusSub.subscribe { enable ->
            val fromButton = musicAiPointViewModel.aiPointsVisible
            musicAiPointViewModel.aiPointsVisible = false
            binding.ivSwitch.setSelected(enable)
            if (workSpace == null) {
                return@subscribe
            }
            // Both branches write the switch parameter; turning off does so on the calling thread,
            // turning on only on the IO coroutine.
            if (enable) {
                // This coroutine runs alongside the rest of the handler, so the rhythm buttons
                // below are updated without waiting for analysis or the stored data.
                GlobalScope.launch(Dispatchers.IO) {
                    if (fromButton) {
                        EffectOpsLocator.getService()
                            .setBooleanParam(workSpace.storyboard, getClipIndex(), "MUSIC_AI_POINT_SWITCH", true, 1)
                        val aiPointDataList = musicAiPointViewModel.aiPointsStream.value
                        // No cached result means a fresh analysis; otherwise the cached data is
                        // sent again, so its non-empty check and saving run once more.
                        if (aiPointDataList == null) {
                            musicAiPointViewModel.analyzeAudioAiPoint()
                        } else {
                            musicAiPointViewModel.audioAnalysisStream.onNext(aiPointDataList)
                        }
                    } else {
                        // Restore path: the stored AiDATA JSON is parsed, and its beatPos is
                        // posted on the main thread as the points to draw.
                        val result = EffectOpsLocator.getService()
                            .getStringParam(workSpace.storyboard, getClipIndex(), "MUSIC_AI_POINT_AiDATA", 1)
                        if (result != null && result.isNotEmpty()) {
                            val entity = Gson().fromJson(result, PointDataSave::class.java)
                            if (entity != null) {
                                withContext(Dispatchers.Main) { musicAiPointViewModel.aiFloatPointsStream.onNext(entity.beatPos) }
                                Log.d("fuck2", "switchStatusSub:" + entity.beatPos.size)
                            }
                        }
                    }
                }
                // Subdivision 0 highlights the first rhythm button, and null or any other value
                // the second, the same choice pointSubdivisionStream's subscriber makes.
                val subdivision = musicAiPointViewModel.pointSubdivisionStream.value
                if (subdivision == null || subdivision != 0) {
                    updateRhythmButtons(false, true)
                } else {
                    updateRhythmButtons(true, false)
                }
            } else {
                // Turning off writes false under the switch key, clears the drawn AI points and
                // greys both rhythm buttons.
                EffectOpsLocator.getService().setBooleanParam(
                    workSpace.storyboard,
                    getClipIndex(),
                    "MUSIC_AI_POINT_SWITCH",
                    false,
                    1
                )
                musicAiPointViewModel.aiFloatPointsStream.onNext(ArrayList())
                updateRhythmButtons(false, false)
            }
        }.addTo(disposables)
        // Loading is shown or hidden on the main thread, whatever thread the analysis reports
        // from.
        musicAiPointViewModel.analyzing.subscribe { loading ->
            GlobalScope.launch(Dispatchers.Main) { showLoading(loading) }
        }.addTo(disposables)
        // Observed on the main thread, so cached data re-sent from the IO coroutine is handled on
        // the main thread too.
        musicAiPointViewModel.audioAnalysisStream.observeOn(AndroidSchedulers.mainThread()).subscribe { aiPointData ->
            if (workSpace == null) {
                return@subscribe
            }
            // A result counts if either beatPos or downBeatPos has entries. It is then cached to
            // file, kept in aiPointsStream and flattened for drawing; an empty result raises the
            // error dialog.
            if (aiPointData.beatPos != null && !aiPointData.beatPos.isEmpty() || aiPointData.downBeatPos != null && !aiPointData.downBeatPos.isEmpty()) {
                saveAiPointData(aiPointData)
                musicAiPointViewModel.aiPointsStream.onNext(aiPointData)
                musicAiPointViewModel.aiFloatPointsStream.onNext(musicAiPointViewModel.getAiPointList())
            } else {
                musicAiPointViewModel.analysisErrorStream.onNext(true)
            }
        }.addTo(disposables)
        // 0 selects rhythm 0 and the first button; null or any other value selects rhythm 1 and
        // the second. The choice is stored under the RHYPHM key.
        musicAiPointViewModel.pointSubdivisionStream.subscribe { type ->
            if (workSpace == null) {
                return@subscribe
            }
            if (type == null || type != 0) {
                binding.layoutPoint.setRhythm(1)
                updateRhythmButtons(false, true)
                EffectOpsLocator.getService().setIntPairParam(
                    workSpace.storyboard,
                    getClipIndex(),
                    "MUSIC_AI_POINT_RHYPHM",
                    1,
                    1
                )
            } else {
                binding.layoutPoint.setRhythm(0)
                updateRhythmButtons(true, false)
                EffectOpsLocator.getService().setIntPairParam(
                    workSpace.storyboard,
                    getClipIndex(),
                    "MUSIC_AI_POINT_RHYPHM",
                    0,
                    1
                )
            }
            // hasAudioPoints starts false and is set only by the rhythm buttons. So the emission
            // made by syncPlayerState does not rebuild the list unless a button was pressed
            // earlier.
            if (musicAiPointViewModel.hasAudioPoints) {
                musicAiPointViewModel.aiFloatPointsStream.onNext(musicAiPointViewModel.getAiPointList())
            }
        }.addTo(disposables)
        // Each new custom list is drawn and then persisted on IO under the SELFDATA key.
        musicAiPointViewModel.customPointsStream.subscribe { floats ->
            if (workSpace == null) {
                return@subscribe
            }
            binding.layoutPoint.updateSelfPointList(floats)
            saveCurrentSelfPointList(floats)
        }.addTo(disposables)
        // Sets aiPointsVisible before emitting, so the switch subscriber takes the button path,
        // then records the new switch value.
        binding.ivSwitch.setOnClickListener { v ->
            musicAiPointViewModel.aiPointsVisible = true
            musicAiPointViewModel.switchStatusSub.onNext(!(musicAiPointViewModel.switchStatusSub.value as Boolean))
            MusicTracker.instance.recordAutoPointClick(musicAiPointViewModel.switchStatusSub.value ?: false)
        }
        binding.tvAddPoint.setOnClickListener { v ->
            if (workSpace == null) {
                return@setOnClickListener
            }
            // The point position is measured from the music start. Example: playhead 9000 with
            // startTime 2000 gives 7000, or the raw playhead when no music is set.
            val pos =
                workSpace.playerAPI.control.currentTime - (musicAiPointViewModel.currentMusicStream.value?.startTime ?: 0L)
            // In delete mode every AI or custom point that hits the playhead is removed. Otherwise
            // a point is added at the view's absolute position for the playhead.
            if (isSelfEditing()) {
                removePointsAt(pos)
                MusicTracker.instance.onDeletePointClick()
            } else {
                MusicTracker.instance.onAddPointClick()
                val list = musicAiPointViewModel.customPointsStream.value?.toMutableList()
                // Nothing is added until a custom list exists (syncPlayerState loads it) and a
                // music is set.
                if (list != null && musicAiPointViewModel.currentMusicStream.value != null) {
                    list.add(binding.layoutPoint.toAbsolutePosition(pos.toFloat()))
                    musicAiPointViewModel.customPointsStream.onNext(list)
                }
            }
            binding.layoutPoint.refreshChosenPoints()
        }
        // Dragging the panel closed saves the same way as the arrow button.
        binding.dragView.listener = object : DragFrameLayout.DragCloseListener {
            override fun onDragClosed() { applyPointsToModel(); reenterBoard() }
        }
        // Marks that audio points should be rebuilt, so the subdivision subscriber refreshes the
        // drawn list.
        binding.tvRhythm1.setOnClickListener { v ->
            musicAiPointViewModel.hasAudioPoints = true
            musicAiPointViewModel.pointSubdivisionStream.onNext(0)
            MusicTracker.instance.recordAutoPointSwitch(0)
        }
        binding.tvRhythm2.setOnClickListener { v ->
            musicAiPointViewModel.hasAudioPoints = true
            musicAiPointViewModel.pointSubdivisionStream.onNext(1)
            MusicTracker.instance.recordAutoPointSwitch(1)
        }
        // Connects touches on the point view to the player and to the add or delete button.
        binding.layoutPoint.setSeekListener(object : MusicAiPointView.SeekListener {
            override fun onPointChosen(selectedBeatIndex: Int, selectSelfPointIndex: Int) {
                // -1 for both indexes means no beat and no custom point is chosen, which switches
                // the button back to adding.
                if (selectedBeatIndex == -1 && selectSelfPointIndex == -1) {
                    binding.tvPoint.setText("Add point")
                    setSelfEditing(false)
                    binding.ivPoint.setImageResource(R.drawable.edit_music_ai_point_add)
                } else {
                    setSelfEditing(true)
                    binding.tvPoint.setText("Delete point")
                    binding.ivPoint.setImageResource(R.drawable.edit_music_ai_point_delete)
                }
            }

            override fun onSeekStart() {}
            // Zooming pauses playback so that onSeekProgress does not scroll the view during the
            // gesture.
            override fun onZoomStart() {
                val space = workSpace
                if (space != null) {
                    space.playerAPI.control.pause()
                }
            }

            override fun onSeekEnd(progressPosition: Float) {}
            // progressPosition is measured from the music start; startTime 2000 plus 1500 seeks to
            // 3500. The seek is tagged TIME_LINE, so onSeekProgress ignores it.
            override fun onProgressChanged(progressPosition: Float) {
                val musicBean = musicAiPointViewModel.currentMusicStream.value
                if (musicBean != null) {
                    val position = musicBean.startTime + progressPosition
                    workSpace.playerAPI.control.seekFrom(position.toInt(), PlayerAPI.Control.SeekBoy.TIME_LINE)
                }
            }
        })
        // The arrow button writes the points into the model and then re-enters the board.
        ViewClicks.bind(object : ViewClicks.ClickCallback<View> {
            override fun onClick(view: View) {
                applyPointsToModel()
                reenterBoard()
            }
        }, binding.ivArrow)
    }

    // Drops every AI point and custom point that the view reports at the given position
    private fun removePointsAt(pos: Long) {
        // Points are removed from a copy while the original is looped over. remove drops one equal
        // value per matching point, so duplicates that hit are all removed.
        val aiPoints = musicAiPointViewModel.aiFloatPointsStream.value
        if (aiPoints != null) {
            val remaining = ArrayList<Float>()
            remaining.addAll(aiPoints)
            for (point in aiPoints) {
                if (binding.layoutPoint.hitTestPoint(pos.toFloat(), point)) {
                    remaining.remove(point)
                }
            }
            // Emitted even when nothing matched. The custom emission below also triggers a save.
            musicAiPointViewModel.aiFloatPointsStream.onNext(remaining)
        }
        val customPoints = musicAiPointViewModel.customPointsStream.value
        if (customPoints != null) {
            val remaining = ArrayList<Float>()
            remaining.addAll(customPoints)
            for (point in customPoints) {
                if (binding.layoutPoint.hitTestPoint(pos.toFloat(), point)) {
                    remaining.remove(point)
                }
            }
            musicAiPointViewModel.customPointsStream.onNext(remaining)
        }
    }

    /**
     * Pauses the player, starts an async save of allPoints, then clones the music effect with a
     * new ValueTrack. If no effect matches the engine id, only the save happens.
     */
    fun applyPointsToModel() {
        if (workSpace != null) {
            workSpace.playerAPI.control.pause()
            saveCurrentPointList()
            val dataModel: EffectDataModel? = workSpace.effectAPI.findEffectById(musicAiPointViewModel.currentMusicStream.value?.engineId, 1)
            if (dataModel != null) {
                // startValues holds the enabled AI points, keyTimes all points and endValues the
                // custom points. enabled is the switch and index the subdivision, which default to
                // false and 0.
                val valueTrack = ValueTrack()
                valueTrack.startValues.addAll(musicAiPointViewModel.enabledAiFloatPoints)
                valueTrack.keyTimes.addAll(musicAiPointViewModel.allPoints)
                valueTrack.enabled = musicAiPointViewModel.switchStatusSub.value ?: false
                valueTrack.index = musicAiPointViewModel.pointSubdivisionStream.value ?: 0
                valueTrack.endValues.addAll(musicAiPointViewModel.customPoints)
                dataModel.musicPointModel = valueTrack
                workSpace.handleOperate(EffectCloneOperate(dataModel))
            }
        }
    }

    /**
     * Clamps the playhead into the music range and then reloads the cached AI data, custom points,
     * switch and rhythm in that order.
     */
    fun syncPlayerState() {
        if (workSpace != null) {
            val musicBean = musicAiPointViewModel.currentMusicStream.value
            if (musicBean != null) {
                // Example with startTime 2000 and inPoint 5000: playhead 1000 seeks to 2000 and
                // scrolls to 0 (clamped from -1000). Playhead 9000 seeks to 7000 and scrolls to
                // 5000. Playhead 4000 does not seek and scrolls to 2000.
                var orgPos = (workSpace.playerAPI.control.currentTime - musicBean.startTime).toFloat()
                if (orgPos < 0) {
                    orgPos = 0.0f
                }
                if (workSpace.playerAPI.control.currentTime < musicBean.startTime) {
                    workSpace.playerAPI.control.seekFrom(musicBean.startTime.toInt(), PlayerAPI.Control.SeekBoy.TIME_LINE)
                } else if (workSpace.playerAPI.control.currentTime > musicBean.startTime + musicBean.inPoint) {
                    workSpace.playerAPI.control.seekFrom(
                        (musicBean.startTime + musicBean.inPoint).toInt(),
                        PlayerAPI.Control.SeekBoy.TIME_LINE
                    )
                    orgPos = musicBean.inPoint.toFloat()
                }
                binding.layoutPoint.scrollToProgress(orgPos)
                // Gson returns null for a null or empty JSON string, so a missing SELFDATA entry
                // leaves the custom points untouched.
                val selfJson = EffectOpsLocator.getService().getStringParam(
                    workSpace.storyboard,
                    getClipIndex(),
                    "MUSIC_AI_POINT_SELFDATA",
                    1
                )
                // Pushed before the switch emission, so a later switch click reuses this data
                // instead of starting an analysis.
                val aiPointDataList = loadAiPointData()
                if (aiPointDataList != null) {
                    musicAiPointViewModel.aiPointsStream.onNext(aiPointDataList)
                }
                val selfPoint = Gson().fromJson(selfJson, PointDataSave::class.java)
                if (selfPoint != null) {
                    musicAiPointViewModel.customPointsStream.onNext(selfPoint.beatPos)
                }
                val enabled = EffectOpsLocator.getService()
                    .getBooleanParam(workSpace.storyboard, getClipIndex(), "MUSIC_AI_POINT_SWITCH", 1)
                // aiPointsVisible is false here, so the switch subscriber takes the restore path
                // and reads the stored AiDATA.
                musicAiPointViewModel.switchStatusSub.onNext(enabled ?: false)
                val rhythm = EffectOpsLocator.getService().getIntegerParam(
                    workSpace.storyboard,
                    getClipIndex(),
                    "MUSIC_AI_POINT_RHYPHM",
                    1
                )
                musicAiPointViewModel.pointSubdivisionStream.onNext(rhythm ?: 0)
            }
        }
    }

    /**
     * The workspace is read once inside the coroutine, so the null check and the write use the
     * same reference.
     */
    fun saveCurrentPointList() {
        GlobalScope.launch(Dispatchers.IO) {
            val workSpace = workSpace
            if (workSpace != null) {
                val data = PointDataSave(musicAiPointViewModel.allPoints)
                EffectOpsLocator.getService().setSerializableParam(
                    workSpace.storyboard,
                    getClipIndex(),
                    "MUSIC_AI_POINT_AiDATA",
                    data,
                    1
                )
            }
        }
    }

    /**
     * Persists the given list under the SELFDATA key on IO; it does nothing once no workspace is
     * bound.
     */
    private fun saveCurrentSelfPointList(list: List<Float>) {
        GlobalScope.launch(Dispatchers.IO) {
            if (workSpace == null) {
                return@launch
            }
            val data = PointDataSave(list)
            EffectOpsLocator.getService().setSerializableParam(
                workSpace.storyboard,
                getClipIndex(),
                "MUSIC_AI_POINT_SELFDATA",
                data,
                1
            )
        }
    }

    /**
     * Caches the analysis as JSON, in a file named after the music's file path plus .txt in the AI
     * point folder. Any failure is swallowed.
     */
    fun saveAiPointData(aiPointData: AiPointData) {
        try {
            val json = Gson().toJson(aiPointData)
            val fileName = FileCopyUtils.toFileName(musicAiPointViewModel.currentMusicStream.value?.filePath) + ".txt"
            FileCopyUtils.writeString(json, TemplatePaths.aiPointPath, fileName)
        } catch (e: Exception) {
        }
    }

    //获取标记点信息
    fun loadAiPointData(): AiPointData? {
        // Reads the file written by saveAiPointData. Any failure, including a missing file, gives
        // null, which callers take as no cached analysis.
        return try {
            val filePath = FileCopyUtils.toFileName(musicAiPointViewModel.currentMusicStream.value?.filePath) + ".txt"
            val json: String = FileCopyUtils.readString(TemplatePaths.aiPointPath + filePath)
            Gson().fromJson(json, AiPointData::class.java)
        } catch (e: Exception) {
            null
        }
    }

    // Appends a still clip that marks the point, lasting one second past the given duration
    private fun addPointClip(duration: Int) {
        // The clip is a still image from the app files dir, appended after the last clip. With
        // startTime 2000 and inPoint 5000, playhead 1000 starts it at 2000 and playhead 9000 at
        // 7000; inside the range useDuration is turned off.
        if (workSpace != null) {
            val modelV2 = ElteRelV2()
            modelV2.setClipFilePath(buildFilePath(AppUtils.getApplication(), "ai_point_image.png"))
            modelV2.setVideo(false)
            modelV2.setSrcLength(duration + 1000)
            modelV2.setClipTrimLength(duration + 1000)
            val list = listOf(modelV2)
            val destIndex = workSpace.clipAPI.clipList.size
            val transitionOperate = TransitionOperate(destIndex, list, false, false, false)
            transitionOperate.useDuration = true
            val bean = musicAiPointViewModel.currentMusicStream.value
            if (bean != null) {
                if (workSpace.playerAPI.control.currentTime < bean.startTime) {
                    transitionOperate.startPosition = bean.startTime
                } else if (workSpace.playerAPI.control.currentTime > bean.startTime + bean.inPoint) {
                    transitionOperate.startPosition = bean.startTime + bean.inPoint
                } else {
                    transitionOperate.useDuration = false
                }
            }
            workSpace.handleOperate(transitionOperate)
        }
    }

    /**
     * Joins the app files directory and the name. finishPointClip compares against the same path,
     * so both must pass the same name.
     */
    fun buildFilePath(application: Application, fileName: String): String {
        return application.filesDir.absolutePath + File.separator + fileName
    }

    /**
     * Only the last clip is checked; it is deleted silently when its file path is the point image.
     */
    fun finishPointClip() {
        if (workSpace != null) {
            val list = workSpace.clipAPI.clipList
            if (list.isEmpty()) {
                return
            }
            val lastClip = list[list.size - 1]
            if (lastClip.getClipFilePath() == buildFilePath(
                    AppUtils.getApplication(),
                    "ai_point_image.png"
                )
            ) {
                val operate = ClipDeleteOperate(list.size - 1, lastClip)
                operate.isSilent = true
                workSpace.handleOperate(operate)
            }
        }
    }

    /**
     * Parameters are stored on the effect of the current music's engine id. With no music, the
     * id passed is null.
     */
    fun getClipIndex(): Int {
        // Every parameter read and write in this class uses this index together with the trailing
        // 1.
        return workSpace.effectAPI
            .indexOfEffect(musicAiPointViewModel.currentMusicStream.value?.engineId, 1)
    }

    /**
     * Texts are set on every call. True shows the dialog, and false dismisses it only if it is
     * showing.
     */
    fun showErrorDialog(show: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            errorDialog.setTexts(
                "Sorry, the rhythm point recognition failed～",
                "AI can't extract rhythm point information from your audio, please try again or try another piece of audio.",
                "OK"
            )
            if (show) {
                errorDialog.show()
            } else if (errorDialog.isShowing()) {
                errorDialog.dismiss()
            }
        }
    }

    /**
     * Switches to the main thread itself, so callers on any dispatcher can use it.
     */
    suspend fun showLoading(show: Boolean) {
        withContext(Dispatchers.Main) {
            val context = activity
            // the analysis may start or end after the editor has closed: then there is no page to show it on
            if (context != null && context is BaseActivity<*> && !context.isDestroyed) {
                if (show) {
                    context.showLoading()
                } else {
                    context.hideLoading()
                }
            }
        }
    }

    /**
     * An Int of -1 reloads state. Any other Int is the duration for addPointClip, run 200 ms later
     * through the root view's queue; other values are ignored.
     */
    override fun onMessage(type: BoardType?, value: Any?) {
        super.onMessage(type, value)
        when (value) {
            is Int -> {
                if (value == -1) {
                    syncPlayerState()
                    return
                }
                val duration = value
                binding.root.postDelayed({ addPointClip(duration) }, 200)
            }
            else -> {}
        }
    }

    /**
     * Both buttons are clickable only while the switch is on. A button gets the title colour only
     * when its flag and the switch are both true, otherwise the description colour.
     */
    fun updateRhythmButtons(enableOne: Boolean, enableTwo: Boolean) {
        binding.tvRhythm1.setEnabled(musicAiPointViewModel.switchStatusSub.value ?: false)
        binding.tvRhythm2.setEnabled(musicAiPointViewModel.switchStatusSub.value ?: false)
        val aiEnabled = musicAiPointViewModel.switchStatusSub.value == true
        if (enableOne && aiEnabled) {
            binding.tvRhythm1.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.res_day_night_text_title
                )
            )
        } else {
            binding.tvRhythm1.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.res_day_night_text_description
                )
            )
        }
        if (enableTwo && aiEnabled) {
            binding.tvRhythm2.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.res_day_night_text_title
                )
            )
        } else {
            binding.tvRhythm2.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.res_day_night_text_description
                )
            )
        }
    }

    fun isSelfEditing(): Boolean {
        return selfEditing
    }

    fun setSelfEditing(selfEditing: Boolean) {
        this.selfEditing = selfEditing
    }

    /**
     * Registers after super so that workSpace is already set. Each bind adds the listeners again,
     * matched by release.
     */
    override fun bindWorkSpace(iQEWorkSpace: IQEWorkSpace?) {
        super.bindWorkSpace(iQEWorkSpace)
        if (workSpace != null) {
            workSpace.playerAPI.playerListeners.register(playerCallback)
            val listener = operateCallback
            if (listener != null) {
                workSpace.addObserver(listener)
            }
        }
    }

    /**
     * Used as the show animation's duration in ms.
     */
    override fun getShowDelay(): Int {
        return 200
    }

    /**
     * Used as the hide animation's duration in ms.
     */
    override fun getHideDelay(): Int {
        return 200
    }

}
