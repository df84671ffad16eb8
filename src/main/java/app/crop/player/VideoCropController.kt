/*
 * Ties a video player to a fixed-length trim window and a thumbnail source by routing three
 * BehaviorSubjects: data source state, preview offset and trim progress. The state decides who
 * drives the player. In PlayerProgress, playback resumes and player positions are turned into trim
 * progress. In PreviewOffset or TrimProgress, playback pauses and changes to the offset or the
 * progress are turned into a seek position. Player and thumbnail calls go to the two injected
 * objects, and destroy() releases both after the base class.
 */
package app.crop.player

import android.graphics.Bitmap
import app.lifecycle.BaseUseCase
import player.impl.PlayerUseCase as Player
import player.impl.PlayerUseCaseImpl
import app.frame.PreviewFrameSource
import app.frame.VideoThumbnailCache
import app.crop.offset.PreviewOffset
import app.crop.offset.ProgressInTrim
import app.util2.ScreenUtils
import com.velmetix.crop.bean.DataSourceState
import com.velmetix.crop.bean.PreviewOffsetType
import com.velmetix.crop.bean.ProgressInTrimType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File
import kotlin.math.max
import kotlin.math.min

/**
 * Interface calls not overridden below go to playerUseCase or videoThumbnailUseCase; this class
 * owns both and destroys them in destroy().
 */
class VideoCropController(
    private val playerUseCase: PlayerUseCaseImpl = PlayerUseCaseImpl("videoCrop"),
    private val videoThumbnailUseCase: PreviewFrameSource = VideoThumbnailCache(),
) : BaseUseCase(),
    Player by playerUseCase,
    PreviewFrameSource by videoThumbnailUseCase,
    PlayerUseCase {

    /**
     * 数据源状态, 播放进度, 预览偏移量, 视频进度, 影响着当前的播放进度
     */
    private val dataSourceStateSubject = BehaviorSubject.createDefault(DataSourceState.PlayerProgress)

    /**
     * 视频时长, 20秒
     */
    private val fixedDurationMs = 20000L

    /**
     * 视频时长
     */
    private var videoDurationMs = getVideoDuration()

    /**
     * 视频进度(预览)
     */
    private val videoProgressInTrimSubject = BehaviorSubject.create<ProgressInTrim>()

    /**
     * 预览偏移量
     */
    private val previewOffsetSubject =
        BehaviorSubject.createDefault(PreviewOffset(0F, PreviewOffsetType.Other))

    /**
     * 当前数据源状态
     */
    fun currentDataSourceState(): DataSourceState = observeDataSourceState().value!!

    /**
     * Every subscription is added to disposables, so the base destroy() ends them; the state
     * subject starts at PlayerProgress, so resume() is scheduled on the main thread right after
     * construction.
     */
    init {
        /**
         * 监听数据源状态，播放进度，预览偏移量，视频进度
         */
        observeDataSourceState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // Only PlayerProgress resumes playback; both user-driven states pause it before
                // the seeks below take over.
                when (it) {
                    DataSourceState.PlayerProgress -> {
                        resume()
                    }
                    DataSourceState.PreviewOffset -> {
                        pause()
                    }
                    DataSourceState.TrimProgress -> {
                        pause()
                    }
                }
            }.addTo(disposables)

        /**
         * 监听播放进度，更新视频进度
         */
        getPositionStream()
            .map {
                // The offset maps to the window start in ms, e.g. duration 60000 and offset -0.25
                // give 15000; position 25000 then yields (25000 - 15000) / 20000 = 0.5.
                val startPosition = -getDuration() * getPreviewOffset().offset
                // 根据偏移量/时长换算进度
                return@map (it - startPosition) / getCurrentPosition()
            }
            .filter { currentDataSourceState() == DataSourceState.PlayerProgress }
            .subscribeBy {
                // 更新视频进度, 范围0 - 1
                val progress = min(max(it, 0F), 1F)
                // Clamping keeps the value inside setTrimProgress's range check; the
                // TrimProgress-filtered subscriber ignores this emission because the state is
                // PlayerProgress.
                setTrimProgress(ProgressInTrim(progress, ProgressInTrimType.Other))
            }.addTo(disposables)


        /**
         * 监听预览偏移量，seek到对应时间段
         */
        observePreviewOffset()
            .filter { currentDataSourceState() == DataSourceState.PreviewOffset }
            .map {
                // The window starts where the offset points and spans getCurrentPosition() ms,
                // e.g. offset -0.25 over 60000 gives 15000..35000.
                val start = (-it.offset * getDuration()).toLong()
                val end = (start + getCurrentPosition())
                setTrimRange(Pair(start, end))

                // Keeps the current trim progress inside the moved window; before any progress
                // exists it counts as 0, so the seek lands on the window start.
                return@map (-it.offset * getDuration() + (observeTrimProgress().value?.progress ?: 0F) * getCurrentPosition()).toLong()
            }
            .subscribeBy {
                seekTo(it)
            }.addTo(disposables)

        /**
         * 监听视频进度，seek到对应时间段
         */
        observeTrimProgress()
            .filter { currentDataSourceState() == DataSourceState.TrimProgress }
            .map {
                // This is the inverse of the mapping from position to progress: offset -0.25,
                // duration 60000 and progress 0.5 give 15000 + 10000 = 25000.
                return@map (-getPreviewOffset().offset * getDuration() + it.progress * getCurrentPosition()).toLong()
            }
            .subscribeBy {
                seekTo(it)
            }.addTo(disposables)
    }

    override fun setPreviewOffset(offset: PreviewOffset) {
        observePreviewOffset().onNext(offset)
    }

    /**
     * Never null, because the subject is created with offset 0.
     */
    override fun getPreviewOffset(): PreviewOffset {
        return observePreviewOffset().value!!
    }

    override fun observePreviewOffset() = previewOffsetSubject

    /**
     * The trim subject has no default, so this throws until a progress has been set.
     */
    fun currentVideoProgressInTrim(): ProgressInTrim {
        return observeTrimProgress().value!!
    }

    override fun observeTrimProgress(): BehaviorSubject<ProgressInTrim> = videoProgressInTrimSubject

    override fun observeDataSourceState(): BehaviorSubject<DataSourceState> {
        return dataSourceStateSubject
    }

    /**
     * The subscriptions are disposed first, so no seek or resume reaches the player while it is
     * being destroyed.
     */
    override fun destroy() {
        super<BaseUseCase>.destroy()
        playerUseCase.destroy()
        videoThumbnailUseCase.destroy()
    }

    // api
    override fun getVideoDuration(): Long {
        // videoDurationMs reads this during construction; that works only because fixedDurationMs
        // is declared above it and is already set.
        return fixedDurationMs
    }

    /**
     * Returns the window length, not a playback position; the progress and seek math above divide
     * and scale by it.
     */
    override fun getCurrentPosition() = videoDurationMs

    override fun setDurationOverride(duration: Long) = playerUseCase.setDurationOverride(duration)

    /**
     * The width left after two margins, divided by the window length, e.g. (1080 - 2 * (16 + 8)) /
     * 20000 = 0.0516 per ms.
     */
    override fun getSpeed() =
        (ScreenUtils.getScreenWidth() - 2 * (PlayerUseCase.dimens.largeSpacing + PlayerUseCase.dimens.smallSpacing)) / getCurrentPosition()
            .toFloat()

    override fun setTrimProgress(progress: ProgressInTrim) {
        // The bounds are inclusive; NaN also fails this check and throws.
        if (progress.progress !in 0F..1F) {
            throw IllegalArgumentException("progress ${progress.progress} is invalid")
        }
        observeTrimProgress().onNext(progress)
    }

    ////////////////////////// ThumbnailsUseCase //////////////////////////
    override fun hasFrame(frameIndex: Int, sequence: Int): Boolean {
        return videoThumbnailUseCase.hasFrame(frameIndex, sequence)
    }

    override fun getFrameObservable(): PublishSubject<Unit> {
        return videoThumbnailUseCase.getFrameObservable()
    }

    override fun getFrameBitmap(frameIndex: Int): Bitmap? {
        return videoThumbnailUseCase.getFrameBitmap(frameIndex)
    }

    override suspend fun requestFrame(frameIndex: Int, sequence: Int) {
        return videoThumbnailUseCase.requestFrame(frameIndex, sequence)
    }

    override fun saveFrameToFile(videoFile: File, frameIndex: Int) {
        return videoThumbnailUseCase.saveFrameToFile(videoFile, frameIndex)
    }

    override fun setFrameIndex(frameIndex: Int) {
        videoThumbnailUseCase.setFrameIndex(frameIndex)
    }

    override fun setSourceFile(file: File) {}
}
