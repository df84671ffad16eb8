package player.impl

import android.net.Uri
import android.view.TextureView
import com.welvilio.veffecto.base.player.PlayerPrepareState
import com.welvilio.veffecto.base.player.PlayerState
import com.welvilio.veffecto.base.player.VideoType
import com.google.android.exoplayer2.upstream.FileDataSource
import app.util2.AppUtils
import com.video.editor.base.usecase.BaseUseCase
import e.k.b.c.f0
import e.k.b.c.h0.c_2
import e.k.b.c.r0.o_2
import e.k.b.c.r0.q
import e.k.b.c.x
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

    private val player: f0 = e.k.b.c.k_2.b(AppUtils.getApplication()).apply {
        m0(object : c_2 {
            override fun b(eventTime: c_2.a, width: Int, height: Int, rotationDegrees: Int, pixelRatio: Float) {
                // Emits width / height: 1920×1080 gives about 1.78. A zero height emits 1f instead
                // of dividing by zero.
                speedSubject.onNext(if (height == 0) 1f else width / height.toFloat())
            }
        })
        // repeat all
        setRepeatMode(2)
    }

    private var mediaSource: q? = null
    private var durationOverride = 0L
    private var startTime: Long = 0
    private var range: Pair<Long, Long>? = null

    override val playerStateSubject: BehaviorSubject<PlayerState> = BehaviorSubject.createDefault(PlayerState.STOPPED)
    override val prepareStateSubject: BehaviorSubject<PlayerPrepareState> = BehaviorSubject.createDefault(PlayerPrepareState.STATE_IDLE)
    override val positionSubject: BehaviorSubject<Long> = BehaviorSubject.createDefault(0L)
    override val volumeSubject: BehaviorSubject<Float> = BehaviorSubject.createDefault(0f)
    override val speedSubject: BehaviorSubject<Float> = BehaviorSubject.createDefault(1f)

    /**
     * Every subject is created with a default value, so value is never null here.
     */
    override val playerState get() = playerStateSubject.value!!
    override val currentPosition get() = positionSubject.value!!
    /**
     * A durationOverride of 0 means no override, so the player's own duration is used.
     */
    override val duration get() = if (durationOverride == 0L) player.f() else durationOverride

    init {
        player.q(object : x.a {
            override fun x(playWhenReady: Boolean, playbackState: Int) {
                // 1 idle, 2 buffering, 3 ready, 4 ended
                when (playbackState) {
                    1 -> prepareStateSubject.onNext(PlayerPrepareState.STATE_IDLE)
                    2 -> prepareStateSubject.onNext(PlayerPrepareState.STATE_BUFFERING)
                    3 -> {
                        prepareStateSubject.onNext(PlayerPrepareState.STATE_READY)
                    }
                    // Only state 4 changes playerStateSubject. Unknown codes fall back to idle.
                    4 -> playerStateSubject.onNext(PlayerState.ENDED)
                    else -> prepareStateSubject.onNext(PlayerPrepareState.STATE_IDLE)
                }
            }
        })

        // Position is polled every 50 ms. If it leaves the playback range, it jumps back to the
        // start of the range, so playback loops inside it. For example, with range 1000..5000, a
        // position of 5050 seeks to 1000.
        Observable.interval(50L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { player.i() }
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = {
                positionSubject.onNext(it)
                range?.let { range ->
                    if (it < range.first || it > range.second) {
                        seekTo(range.first)
                    }
                }
            })
            .addTo(disposable)

        // Position as a fraction of duration: 2500 of 10000 gives 0.25. A zero duration gives 0f.
        positionSubject.map {
            if (duration == 0L) 0f else  it.toFloat() / duration
        }.subscribeBy(onNext = { volumeSubject.onNext(it) }).addTo(disposable)
    }

    override fun setTextureView(textureView: TextureView) {
        player.L(textureView)
    }

    override fun setDurationOverride(duration: Long) {
        this.durationOverride = duration
    }

    override fun start(
        uri: Uri,
        playWhenReady: Boolean,
        videoType: VideoType,
        range: Pair<Long, Long>?
    ) {
        // startTime works as a token. Each start records a new value, and the launched coroutine
        // returns early if another start has replaced it, so only the latest start sets a media
        // source.
        startTime = System.currentTimeMillis()
        val startTime = startTime
        // PLAYING is published at once, before the media source is built in the coroutine.
        playerStateSubject.onNext(PlayerState.PLAYING)
        player.y0(true)
        GlobalScope.launch(Dispatchers.Main) {
            if (this@PlayerUseCaseImpl.startTime != startTime) return@launch
            player.x(playWhenReady)
            mediaSource = when (videoType) {
                VideoType.Online -> o_2.b(
                    e.k.b.c.v0.y.d_2(
                        PlayerUseCase.cache,
                        e.k.b.c.v0.q("veffecto")
                    )
                ).a(uri)
                VideoType.Local -> {
                    val fileDataSource = FileDataSource()
                    fileDataSource.g(e.k.b.c.v0.k_2(uri))
                    o_2.b(FileDataSourceFactory(fileDataSource)).a(fileDataSource.b0())
                }
            }
            player.q0(mediaSource)
            // The new range takes effect only after the new source has been handed to the player.
            this@PlayerUseCaseImpl.range = range
        }
    }

    override fun destroy() {
        super.destroy()
        player.s0()
    }

    override fun resume() {
        // Does nothing until a start has set a media source.
        if (mediaSource == null) return
        player.x(true)
        playerStateSubject.onNext(PlayerState.PLAYING)
    }

    override fun pause() {
        player.x(false)
        playerStateSubject.onNext(PlayerState.PAUSED)
    }

    override fun stop() {
        player.y0(true)
        playerStateSubject.onNext(PlayerState.STOPPED)
    }

    /**
     * With checkRange and a range set, the position is clamped into the range: 7000 in 1000..5000
     * gives 5000. Otherwise it is clamped to 0..duration.
     */
    override fun seekTo(position: Long, checkRange: Boolean) {
        range?.let { range ->
            if (checkRange) {
                player.T(Math.min(Math.max(position, range.first), range.second))
                return
            }
        }
        player.T(Math.min(Math.max(position, 0L), duration))
    }

    override fun setPlaybackRange(range: Pair<Long, Long>?) {
        range?.let {
            // A null range clears it. A non-null range must lie within 0..duration.
            if (range.first < 0 || range.second > duration) throw IllegalArgumentException("range = $range")
        }
        this.range = range
    }

}
