/*
 * Extracts the audio track of a video and hands it to the naming screen. loadVideo probes the
 * duration and builds a clip over the whole video. It exports the audio with MusicExtract into a
 * newly named project folder, forwarding extractor progress to progressSubject, then routes to the
 * naming screen with the exported path. extractingSubject is true while this runs and false once
 * it ends; the end also logs success or failure and shows a toast on failure. Player calls such as
 * pause are delegated to PlayerUseCaseImpl.
 */
package com.velmetix.module.music.extract.preview.domain

import androidx.fragment.app.FragmentActivity
import app.base.ToastUtils
import player.impl.PlayerUseCase
import player.impl.PlayerUseCaseImpl
import com.welvilio.veffecto.base.route.RouterApi
import app.theme.ServiceLocator
import app.lifecycle.BaseUseCase
import app.analytics2.EventLogger
import app.core.common.util.media.MediaDurationProbe
import app.music.videopreview.usecase.VideoPreviewUseCase
import app.elterel.stub.MusicExtract
import app.trim.TrimedClipBuilder
import app.engine.EngineFacade
import app.engine.files.ProjectFactory
import app.util2.CoroutineUtils
import com.xiaojinzi.component.await
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.support.Utils
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import jallarix.basedef.QRange

class VideoPreviewUseCaseImpl : BaseUseCase(), VideoPreviewUseCase, PlayerUseCase by PlayerUseCaseImpl() {
    /**
     * BehaviorSubject hands new subscribers the latest value, starting at 0f.
     */
    private val progressSubject = BehaviorSubject.createDefault(0f)
    private val extractingSubject = BehaviorSubject.createDefault(false)

    override fun observeProgress(): BehaviorSubject<Float> = progressSubject
    override fun observeLoading(): BehaviorSubject<Boolean> = extractingSubject
    override fun isPlaying(): Boolean = observeLoading().value!!

    override fun loadVideo(activity: FragmentActivity, videoPath: String) {
        scope.launch(Dispatchers.Main + CoroutineUtils.createExceptionHandler()) {
            observeLoading().onNext(true)
            pause()
            val duration = MediaDurationProbe.getDuration(videoPath)
            // The range runs from 0 to the narrowed duration, so a probed 12500 gives QRange(0,
            // 12500), covering the whole video.
            val clip = duration.run { TrimedClipBuilder.buildClip(QRange(0, this.toInt()), videoPath, false, false) }
            // Each stage writes the next step marker, "1" to "4", under the same key, so the
            // stored value shows the last stage reached.
            ServiceLocator.getDevelopService().putString("VideoPreviewUseCase", "1")
            val musicExtractor = MusicExtract()
            // Added to disposables so clearing the use case mid-export stops forwarding; it is
            // also disposed explicitly once the export returns.
            val progressDisposable = musicExtractor.progressSubject.subscribeBy { observeProgress().onNext(it) }
            progressDisposable.addTo(disposables)
            ServiceLocator.getDevelopService().putString("VideoPreviewUseCase", "2")
            // The folder is named by ProjectFactory from the current time and placed under the
            // engine's project path.
            val targetFolder = ProjectFactory.createProjectName(Date()).run { File(EngineFacade.getEngineInfo().getProjectPath(), this) }
            ServiceLocator.getDevelopService().putString("VideoPreviewUseCase", "3")
            val musicFilePath = musicExtractor.exportMusic(clip, targetFolder.path)
            ServiceLocator.getDevelopService().putString("VideoPreviewUseCase", "4")
            progressDisposable.dispose()
            ServiceLocator.getBillingService().release()
            // Switched off: this branch never runs
            if (false) {
                suspendCoroutineUninterceptedOrReturn<Unit> { ServiceLocator.getPlayerController().seekTo(1, it) }
            }
            // await keeps the job open until routing finishes, so a routing failure is reported as
            // an extraction failure.
            Router.withApi(RouterApi::class.java).inputMusicName(activity, musicFilePath).await()
        }.invokeOnCompletion { throwable ->
            EventLogger.logEventVarargs("VideoEdit_Music_Extract_Result", "value" to (if (throwable == null) "success" else "fail"))
            // The handler runs on success, failure or cancellation; cancellation arrives as a
            // CancellationException, so it is logged as "fail" and shown as a toast.
            observeLoading().onNext(false)
            if (throwable != null) {
                // Completion handlers can run on any thread, so the toast is posted to the main
                // thread when needed.
                if (Utils.isMainThread()) {
                    ToastUtils.showToast("Music extraction failed, please try again.")
                } else {
                    GlobalScope.launch(Dispatchers.Main) {
                        ToastUtils.showToast("Music extraction failed, please try again.")
                    }
                }
            }
        }
    }
}
