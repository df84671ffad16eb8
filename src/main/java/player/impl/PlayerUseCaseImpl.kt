/*
 * Wraps one ExoPlayer instance and republishes its state through RxJava BehaviorSubjects. play
 * builds a network-cached or local-file media source and prepares it, while player listeners and a
 * 50 ms poll feed the state, position and derived streams. The optional range is shared by the
 * poll and seekTo; once set, the poll seeks back into it whenever the position leaves it.
 * getDuration returns durationOverride when it is non-zero, else the player's own duration. resume
 * has no effect until play has run, and destroy releases the player.
 */
package player.impl

import android.net.Uri
import android.view.TextureView
import com.welvilio.veffecto.base.player.PlayerPrepareState
import com.welvilio.veffecto.base.player.PlayerState
import com.welvilio.veffecto.base.player.VideoType
import com.google.android.exoplayer2.upstream.FileDataSource
import app.util2.AppUtils
import app.lifecycle.BaseUseCase
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class PlayerUseCaseImpl(cacheFolderName: String = "media") : BaseUseCase(), PlayerUseCase {

    private val player: SimpleExoPlayer = SimpleExoPlayer.Builder(AppUtils.getApplication()).build().apply {
        addAnalyticsListener(object : AnalyticsListener {
            override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int, rotationDegrees: Int, pixelRatio: Float) {
                // Emits width divided by height, e.g. 1920x1080 gives about 1.78; a zero height
                // yields 1 instead of dividing by zero.
                speedSubject.onNext(if (height == 0) 1f else width / height.toFloat())
            }
        })
        setRepeatMode(Player.REPEAT_MODE_ALL)
        // As the ExoPlayer API this code was written for (2.9-2.11): use off the player's thread (the position
        // poll below reads the duration on io) is warned about, not thrown.
        setThrowsWhenUsingWrongThread(false)
    }

    private var mediaSource: MediaSource? = null
    private var durationOverride = 0L
    /**
     * Stamp of the latest play call; the coroutine launched by play compares against it to drop
     * stale launches.
     */
    private var startTime: Long = 0
    /**
     * Allowed position window (start, end) in ms; null means the whole media.
     */
    private var range: Pair<Long, Long>? = null

    val playerStateSubject: BehaviorSubject<PlayerState> = BehaviorSubject.createDefault(PlayerState.STOPPED)
    val prepareStateSubject: BehaviorSubject<PlayerPrepareState> = BehaviorSubject.createDefault(PlayerPrepareState.STATE_IDLE)
    val positionSubject: BehaviorSubject<Long> = BehaviorSubject.createDefault(0L)
    val volumeSubject: BehaviorSubject<Float> = BehaviorSubject.createDefault(0f)
    val speedSubject: BehaviorSubject<Float> = BehaviorSubject.createDefault(1f)

    /**
     * createDefault gives each subject a value from the start, so these !! reads succeed as long
     * as no subject is completed or errored.
     */
    override fun getPlayerState() = playerStateSubject.value!!
    override fun getCurrentPosition() = positionSubject.value!!
    override fun getPlayerStateStream(): Observable<PlayerState> = playerStateSubject
    override fun getPrepareStateStream(): Observable<PlayerPrepareState> = prepareStateSubject
    override fun getPositionStream(): Observable<Long> = positionSubject
    override fun getSpeedStream(): Observable<Float> = speedSubject
    override fun getVolumeStream(): Observable<Float> = volumeSubject
    override fun getDuration() = if (durationOverride == 0L) player.duration else durationOverride

    init {
        player.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_IDLE -> prepareStateSubject.onNext(PlayerPrepareState.STATE_IDLE)
                    Player.STATE_BUFFERING -> prepareStateSubject.onNext(PlayerPrepareState.STATE_BUFFERING)
                    Player.STATE_READY -> {
                        prepareStateSubject.onNext(PlayerPrepareState.STATE_READY)
                    }
                    // Only the ended state changes playerStateSubject. Unknown codes fall back to idle.
                    Player.STATE_ENDED -> playerStateSubject.onNext(PlayerState.ENDED)
                    else -> prepareStateSubject.onNext(PlayerPrepareState.STATE_IDLE)
                }
            }
        })

        // Every 50 ms the position is read on the main thread, then published and range-checked on
        // an io thread. Example: with range (2000, 5000), a read of 5050 triggers seekTo(2000).
        Observable.interval(50L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { player.currentPosition }
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = {
                positionSubject.onNext(it)
                range?.let { range ->
                    if (it < range.first || it > range.second) {
                        seekTo(range.first)
                    }
                }
            })
            .addTo(disposables)

        // Position as a fraction of the duration, e.g. 2500 of 10000 gives 0.25, pushed into
        // volumeSubject; a zero duration gives 0.
        positionSubject.map {
            if (duration == 0L) 0f else  it.toFloat() / duration
        }.subscribeBy(onNext = { volumeSubject.onNext(it) }).addTo(disposables)
    }

    override fun bindTextureView(textureView: TextureView) {
        player.setVideoTextureView(textureView)
    }

    /** A duration other than the player's own; 0 for none. */
    fun setDurationOverride(duration: Long) {
        this.durationOverride = duration
    }

    override fun play(
        uri: Uri,
        playWhenReady: Boolean,
        videoType: VideoType,
        range: Pair<Long, Long>?
    ) {
        // Stamped before the coroutine runs; if play is called again first, say at 1000 then 1020
        // ms, the earlier launch sees 1020 and returns, so only the latest source is prepared.
        startTime = System.currentTimeMillis()
        val startTime = startTime
        // PLAYING is emitted at once, before the new source is even prepared.
        playerStateSubject.onNext(PlayerState.PLAYING)
        // stop(true) resets the player so the previous source is dropped before the new one is
        // built.
        player.stop(true)
        GlobalScope.launch(Dispatchers.Main) {
            if (this@PlayerUseCaseImpl.startTime != startTime) return@launch
            player.playWhenReady = playWhenReady
            mediaSource = when (videoType) {
                VideoType.Online -> ProgressiveMediaSource.Factory(
                    CacheDataSourceFactory(
                        PlayerUseCase.cache,
                        DefaultHttpDataSourceFactory("veffecto")
                    )
                ).createMediaSource(uri)
                VideoType.Local -> {
                    val fileDataSource = FileDataSource()
                    // Opening the file resolves the uri the source reads from; it is closed again,
                    // and that same FileDataSource instance is then given to the factory.
                    fileDataSource.open(DataSpec(uri))
                    val fileUri = fileDataSource.uri!!
                    fileDataSource.close()
                    ProgressiveMediaSource.Factory(FileDataSourceFactory(fileDataSource)).createMediaSource(fileUri)
                }
            }
            player.prepare(mediaSource!!)
            // Until this line runs, range still holds the value from the previous play or
            // setTrimRange, and the poll keeps clamping against it.
            this@PlayerUseCaseImpl.range = range
        }
    }

    override fun destroy() {
        super.destroy()
        // After release the player cannot be used again, so this use case is finished.
        player.release()
    }

    override fun resume() {
        // Nothing to resume before the first play or after reset.
        if (mediaSource == null) return
        player.playWhenReady = true
        playerStateSubject.onNext(PlayerState.PLAYING)
    }

    override fun pause() {
        player.playWhenReady = false
        playerStateSubject.onNext(PlayerState.PAUSED)
    }

    override fun stop() {
        player.stop(true)
        playerStateSubject.onNext(PlayerState.STOPPED)
    }

    /** Stops and drops the media source, so resume does nothing until the next play. */
    override fun reset() {
        stop()
        mediaSource = null
        prepareStateSubject.onNext(PlayerPrepareState.STATE_IDLE)
    }

    override fun seekTo(position: Long) = seekTo(position, true)

    /**
     * With a range and checkRange set, the target is clamped into the range, else into
     * 0..duration. Example: with range (1000, 4000), seekTo(500) lands at 1000, while seekTo(500,
     * false) lands at 500.
     */
    override fun seekTo(position: Long, checkRange: Boolean) {
        range?.let { range ->
            if (checkRange) {
                player.seekTo(Math.min(Math.max(position, range.first), range.second))
                return
            }
        }
        player.seekTo(Math.min(Math.max(position, 0L), duration))
    }

    override fun setTrimRange(range: Pair<Long, Long>?) {
        range?.let {
            // Both ends are checked against the duration; e.g. with a duration of 10000, (0,
            // 12000) throws. Passing null clears the range.
            if (range.first < 0 || range.second > duration) throw IllegalArgumentException("range = $range")
        }
        this.range = range
    }

}
