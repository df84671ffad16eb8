package com.velmetix.egm_home.module.material2.domain

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import android.view.TextureView
import androidx.fragment.app.FragmentActivity
import app.analytics2.BannerItemKt
import app.gallery.GalleryModes
import app.util2.AppUtils
import com.dordeno.mobile.platform.support.api.model.BannerConfig
import com.velmetix.egm_home.module.material2.bean.MaterialDetailItemBeanVO2
import com.welvilio.veffecto.base.player.PlayerPrepareState
import com.welvilio.veffecto.base.player.PlayerState
import com.welvilio.veffecto.base.player.VideoType
import com.xiaojinzi.component.impl.Router
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import material.analytics.MaterialPageTracker
import material.detail.FollowSettings
import material.detail.MaterialDetailView
import material.detail.VcmFollowSettings
import material.progress.ProgressVO
import java.util.concurrent.TimeUnit

/**
 * The material detail page (home/materialDetail2): the banner items of the home list as pages, one
 * of them selected and playing its video (one MediaPlayer for the page, drawn into the selected
 * row's TextureView), and "use" of a page's preset, which opens the gallery to pick the clip for a
 * quick export with that preset. How the page was entered travels with it as the "into_type" extra.
 */
class MaterialDetailUseCaseImpl2 @JvmOverloads constructor(
    followSettings: FollowSettings = VcmFollowSettings()
) : MaterialDetailView, FollowSettings by followSettings {

    /** How the detail page was entered; an absent "into_type" reads as a click. */
    object IntoType {
        /** A tap on a material in the home list. */
        val typeClick = 0

        /** The pager moved on to the next material by itself. */
        val typeAuto = 1

        /** Carried over from a drag (or a deep link) rather than a tap. */
        val typeDrag = 2
    }

    private var bannerItems: List<BannerConfig.Item> = emptyList()
    private val materialItems = BehaviorSubject.createDefault<List<MaterialDetailItemBeanVO2>>(emptyList())
    private val bannerIndex = BehaviorSubject.createDefault(-1)
    private val pageIndex = BehaviorSubject.createDefault(-1)
    private val selectedIndex = PublishSubject.create<Int>()
    private val autoPlay = BehaviorSubject.createDefault(true)
    private val progress = BehaviorSubject.createDefault(ProgressVO())
    private val intoType = BehaviorSubject.createDefault(IntoType.typeClick)
    private val firstShow = BehaviorSubject.createDefault(true)

    private val playerState = BehaviorSubject.createDefault(PlayerState.STOPPED)
    private val prepareState = BehaviorSubject.createDefault(PlayerPrepareState.STATE_IDLE)
    private val position = BehaviorSubject.createDefault(0L)
    private val speed = BehaviorSubject.createDefault(1f)
    private val volume = BehaviorSubject.createDefault(1f)
    private var player: MediaPlayer? = null
    private var prepared = false
    private var surface: Surface? = null
    private var trimRange: Pair<Long, Long>? = null
    private var ticker: Disposable? = null

    override fun getMaterialItemsStream() = materialItems
    override fun getBannerIndexStream() = bannerIndex
    override fun getPageIndexStream() = pageIndex
    override fun getSelectedIndexStream() = selectedIndex
    override fun getAutoPlayStream() = autoPlay
    override fun getProgressStream() = progress
    override fun getIntoTypeStream() = intoType
    override fun getFirstShowStream() = firstShow

    override fun getBannerItem(): BannerConfig.Item? = bannerItems.getOrNull(pageIndex.value!!)

    /** The items become pages (title, picture, video); position is the page to start on. */
    override fun setBannerItems(items: List<BannerConfig.Item>, position: Int) {
        bannerItems = items.toList()
        materialItems.onNext(bannerItems.map {
            MaterialDetailItemBeanVO2(
                name = it.configTitle ?: "",
                previewImageUrl = it.configUrl ?: "",
                videoUrl = it.configDetail,
                isShowPlaceHolderView = true,
                isShowPlayView = false
            )
        })
        bannerIndex.onNext(position)
    }

    /** Makes the page at position the playing one; both changed rows are announced. */
    override fun selectItem(position: Int) {
        val items = materialItems.value!!
        if (position !in items.indices) return
        val old = pageIndex.value!!
        items.forEachIndexed { i, item ->
            item.isPlay = i == position
            item.isShowPlayView = false
            if (i == position && !item.videoUrl.isNullOrEmpty()) item.isShowLoadingView = true
        }
        pageIndex.onNext(position)
        bannerIndex.onNext(position)
        if (old in items.indices && old != position) selectedIndex.onNext(old)
        selectedIndex.onNext(position)
    }

    /** A tap on the playing page pauses it, a second one plays on. */
    override fun onItemClicked() {
        val items = materialItems.value!!
        val index = pageIndex.value!!
        if (index !in items.indices) return
        if (getPlayerState() == PlayerState.PLAYING) pause() else resume()
        items[index].isShowPlayView = getPlayerState() != PlayerState.PLAYING
        selectedIndex.onNext(index)
    }

    /** Uses the page's preset: the gallery opens to pick one clip for its quick export. */
    override fun openMaterialAt(activity: FragmentActivity, position: Int) {
        val item = bannerItems.getOrNull(position) ?: return
        val ttid = BannerItemKt.getTTid(item) ?: return
        MaterialPageTracker.INSTANCE.trackIntentClick("use", ttid, item.configTitle, intoType.value!!)
        Router.with(activity).hostAndPath("gallery/main")
            .putInt("gallery_mode_key", GalleryModes.MODE_EXPORT)
            .putString("ttid", ttid)
            .forward()
    }

    override fun getPlayerState(): PlayerState = playerState.value!!
    override fun getPlayerStateStream(): Observable<PlayerState> = playerState
    override fun getPrepareStateStream(): Observable<PlayerPrepareState> = prepareState
    override fun getPositionStream(): Observable<Long> = position
    override fun getSpeedStream(): Observable<Float> = speed
    override fun getVolumeStream(): Observable<Float> = volume
    override fun getCurrentPosition(): Long = position.value!!
    override fun getDuration(): Long = if (prepared) player!!.duration.toLong() else 0L

    override fun bindTextureView(textureView: TextureView) {
        textureView.surfaceTexture?.let { attach(it) }
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) = attach(texture)
            override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}
            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                player?.setSurface(null)
                surface?.release()
                surface = null
                return true
            }

            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
        }
    }

    private fun attach(texture: SurfaceTexture) {
        surface?.release()
        surface = Surface(texture).also { player?.setSurface(it) }
    }

    override fun play(uri: Uri, loop: Boolean, videoType: VideoType, trimRange: Pair<Long, Long>?) {
        releasePlayer()
        this.trimRange = trimRange
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        playerState.onNext(PlayerState.PLAYING)
        prepareState.onNext(PlayerPrepareState.STATE_BUFFERING)
        try {
            if (videoType == VideoType.Local) mediaPlayer.setDataSource(uri.path)
            else mediaPlayer.setDataSource(AppUtils.getApplication(), uri)
            mediaPlayer.isLooping = loop && trimRange == null
            surface?.let { mediaPlayer.setSurface(it) }
            mediaPlayer.setOnPreparedListener {
                prepared = true
                prepareState.onNext(PlayerPrepareState.STATE_READY)
                // the video shows now: its row drops the picture and the loading animation
                updatePlayingRow { it.isShowPlaceHolderView = false }
                this.trimRange?.let { range -> it.seekTo(range.first.toInt()) }
                if (getPlayerState() == PlayerState.PLAYING) start()
            }
            mediaPlayer.setOnCompletionListener {
                if (!it.isLooping) {
                    stopTicker()
                    playerState.onNext(PlayerState.ENDED)
                }
            }
            mediaPlayer.setOnErrorListener { _, _, _ ->
                failed()
                true
            }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            // an unreadable source (IOException, IllegalArgumentException, SecurityException)
            failed()
        }
    }

    private fun start() {
        player!!.start()
        ticker?.dispose()
        // the position every 50 ms; outside the trim range it goes back to the range's start
        ticker = Observable.interval(50, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
            val now = player?.currentPosition?.toLong() ?: return@subscribe
            position.onNext(now)
            trimRange?.let { if (now < it.first || now > it.second) seekTo(it.first) }
        }
    }

    private fun stopTicker() {
        ticker?.dispose()
        ticker = null
    }

    private fun failed() {
        releasePlayer()
        updatePlayingRow { it.isShowPlayView = true }
        prepareState.onNext(PlayerPrepareState.STATE_IDLE)
        playerState.onNext(PlayerState.STOPPED)
    }

    private fun updatePlayingRow(update: (MaterialDetailItemBeanVO2) -> Unit) {
        val index = pageIndex.value!!
        val item = materialItems.value!!.getOrNull(index) ?: return
        update(item)
        item.isShowLoadingView = false
        selectedIndex.onNext(index)
    }

    override fun pause() {
        if (prepared) player!!.pause()
        stopTicker()
        playerState.onNext(PlayerState.PAUSED)
    }

    /** Does nothing until play has given the player a source. */
    override fun resume() {
        val mediaPlayer = player ?: return
        playerState.onNext(PlayerState.PLAYING)
        if (prepared && !mediaPlayer.isPlaying) start()
    }

    override fun reset() {
        releasePlayer()
        position.onNext(0L)
        prepareState.onNext(PlayerPrepareState.STATE_IDLE)
        playerState.onNext(PlayerState.STOPPED)
    }

    override fun stop() {
        if (prepared) player!!.pause()
        stopTicker()
        playerState.onNext(PlayerState.STOPPED)
    }

    override fun seekTo(position: Long) = seekTo(position, false)

    override fun seekTo(position: Long, fast: Boolean) {
        if (!prepared) return
        val range = trimRange
        val target = if (range != null) position.coerceIn(range.first, range.second) else position.coerceIn(0L, getDuration())
        if (fast) player!!.seekTo(target, MediaPlayer.SEEK_CLOSEST_SYNC) else player!!.seekTo(target.toInt())
        this.position.onNext(target)
    }

    override fun setTrimRange(trimRange: Pair<Long, Long>?) {
        this.trimRange = trimRange
        player?.isLooping = trimRange == null
    }

    private fun releasePlayer() {
        stopTicker()
        player?.release()
        player = null
        prepared = false
    }

    override fun destroy() {
        releasePlayer()
        surface?.release()
        surface = null
    }
}
