/*
 * Ties a video player to a crop-and-trim timeline through three BehaviorSubjects: which input
 * drives playback, the playhead's fraction within the trim window, and the preview offset. The
 * data-source state decides which stream acts. In player-progress mode the player plays and its
 * position feeds trim progress. In preview-offset or trim-progress mode the player pauses and
 * seeks to match the user's input. Player and thumbnail work is delegated to the injected use
 * cases, which destroy() also releases.
 */
package video.crop.presenter

import app.crop.video.model.PreviewOffset
import app.crop.video.model.ProgressInTrim
import app.editor.common.base.player.PlayerUseCase
import app.editor.common.base.player.PlayerUseCaseImpl
import app.editor.common.base.presenter.BasePresenter
import app.editor.common.base.thumbnail.VideoThumbnailUseCase
import app.editor.common.base.thumbnail.VideoThumbnailUseCaseImpl
import app.support.common.utils.ScreenUtils
import com.velmetix.crop.bean.DataSourceState
import com.velmetix.crop.bean.PreviewOffsetType
import com.velmetix.crop.bean.ProgressInTrimType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.kotlin.addTo
import io.reactivex.kotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.io.File

class VideoCropPresenter constructor(
    private val playerUseCase: PlayerUseCase = PlayerUseCaseImpl("videoCrop"),
    private val videoThumbnailUseCase: VideoThumbnailUseCase = VideoThumbnailUseCaseImpl()
) : BasePresenter(),
    PlayerUseCase by playerUseCase,
    VideoThumbnailUseCase by videoThumbnailUseCase,
    VideoCropView {

    /**
     * Starts as PlayerProgress, so playback begins once init subscribes, and the non-null read in
     * dataSourceState cannot fail.
     */
    private val dataSourceStateSubject: BehaviorSubject<DataSourceState> =
        BehaviorSubject.createDefault(
            DataSourceState.PlayerProgress
        )
    private val defaultDurationMs = 20_000L
    /**
     * Taken once from the 20 000 ms default, so every trim window shown here is 20 seconds wide.
     */
    private var durationMs = getDefaultDuration()

    /**
     * Has no initial value, so trimProgress and the preview-offset seek need setProgressInTrim to
     * have run at least once.
     */
    private val progressInTrimSubject: BehaviorSubject<ProgressInTrim> = BehaviorSubject.create()
    private val previewOffsetSubject: BehaviorSubject<PreviewOffset> =
        BehaviorSubject.createDefault(PreviewOffset(0f, PreviewOffsetType.Other))

    val dataSourceState get() = getDataSourceStateSubject().value!!

    val trimProgress get() = getProgressInTrimSubject().value!!

    init {
        getDataSourceStateSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                when (it) {
                    DataSourceState.PlayerProgress -> {
                        play()
                    }
                    DataSourceState.PreviewOffset -> {
                        pause()
                    }
                    DataSourceState.TrimProgress -> {
                        pause()
                    }
                    else -> Unit
                }
            }.addTo(compositeDisposable)
        // Subtracts the window start (startOffset times the negated offset progress) and divides
        // by the window length. For example, offset -0.5 with startOffset 10 000 gives a start of
        // 5 000, so position 15 000 maps to 0.5.
        observePlayerPosition()
            .map { (it - startOffset * -getPreviewOffset().progress) / getDuration() }
            .filter { dataSourceState == DataSourceState.PlayerProgress }
            .subscribeBy {
                // Clamped because the player can report positions outside the window, and
                // setProgressInTrim rejects values outside 0..1.
                setProgressInTrim(
                    ProgressInTrim(
                        progress = it.coerceIn(0f, 1f),
                        from = ProgressInTrimType.Other
                    )
                )
            }
            .addTo(compositeDisposable)
        getPreviewOffsetSubject()
            .filter { dataSourceState == DataSourceState.PreviewOffset }
            .map {
                // The window starts at -progress × startOffset. The play range is limited to that
                // window before seeking, so the playhead keeps its relative trim position while
                // the preview slides.
                val start = (-it.progress * startOffset).toLong()
                setPlayRange(Pair(start, start + getDuration()))
                (-it.progress * startOffset + trimProgress.progress * getDuration()).toLong()
            }
            .subscribeBy {
                seekTo(it)
            }
            .addTo(compositeDisposable)
        // Only acts while the user drags the trim handle, seeking to the window start plus the
        // trim fraction of the duration.
        getProgressInTrimSubject()
            .filter { dataSourceState == DataSourceState.TrimProgress }
            .map {
                (-getPreviewOffset().progress * startOffset + it.progress * getDuration()).toLong()
            }
            .subscribeBy {
                seekTo(it)
            }
            .addTo(compositeDisposable)
    }

    override fun getProgressInTrimSubject(): BehaviorSubject<ProgressInTrim> =
        progressInTrimSubject

    override fun getDataSourceStateSubject(): BehaviorSubject<DataSourceState> =
        dataSourceStateSubject

    override fun getPreviewOffset(): PreviewOffset {
        return getPreviewOffsetSubject().value!!
    }

    override fun getPreviewOffsetSubject(): BehaviorSubject<PreviewOffset> = previewOffsetSubject

    override fun setPreviewOffset(offset: PreviewOffset) {
        getPreviewOffsetSubject().onNext(offset)
    }

    override fun setVideoFile(file: File) {}

    override fun destroy() {
        super.destroy()
        // Delegated use cases are released after the base presenter, because they hold their own
        // resources.
        playerUseCase.destroy()
        videoThumbnailUseCase.destroy()
    }

    override fun getDefaultDuration(): Long {
        return defaultDurationMs
    }

    override fun getDuration(): Long {
        return durationMs
    }

    override fun getPixelsPerMs(): Float {
        // Usable width is the screen width minus both paddings counted twice, spread over the
        // duration. For example, 1080 px with paddings 20 and 20 gives 1000 px over 20 000 ms,
        // which is 0.05 px per ms.
        return (ScreenUtils.getScreenWidth() - 2 * (VideoCropView.paddingStart + VideoCropView.paddingEnd)).toFloat() / getDuration()
    }

    override fun setProgressInTrim(progress: ProgressInTrim) {
        // Throws IllegalArgumentException for anything outside 0..1, so callers must clamp first,
        // as the player-position path does.
        require(progress.progress in 0f..1f) { "progress ${progress.progress} is invalid" }
        getProgressInTrimSubject().onNext(progress)
    }
}
