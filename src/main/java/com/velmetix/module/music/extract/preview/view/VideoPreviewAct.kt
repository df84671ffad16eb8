/*
 * Previews a local video clip passed in the intent, plays it in a texture view, and lets the user
 * cancel or choose it. In onCreate, the view model is bound to the view and starts playback, and
 * then setupViews wires the buttons and subscribes to the view model's streams. The loading,
 * progress, speed and player state streams drive the UI: while loading, the buttons hide and a
 * progress panel shows. Every subscription is added to compositeDisposable.
 */
package com.velmetix.module.music.extract.preview.view

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.base.ThrottledClickListener
import app.base.ToastUtils
import app.base.ActivityStack
import app.purchase.MusicExtractEvents
import app.analytics2.translateStatusBar
import app.music.videopreview.viewmodel.VideoPreviewViewModel
import app.util2.ContextUtils
import app.databinding.VideoPreviewBinding
import com.welvilio.veffecto.base.player.VideoType
import com.welvilio.veffecto.base.view.BaseActivity
import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.support.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@ActivityStack.ActivityName("extractMusic")
@RouterAnno(hostAndPath = "editor/videoPreview")
class VideoPreviewAct : BaseActivity<VideoPreviewViewModel>() {

    /**
     * Created on first access, which is the setContentView call in onCreate.
     */
    private val viewBinding: VideoPreviewBinding by lazy {
        VideoPreviewBinding.inflate(ContextUtils.getInflater(this))
    }

    /**
     * Read lazily from the "clipData" extra. If the extra is missing, the !! throws on first
     * access in onCreate.
     */
    private val clipData: TrimedClipItemDataModel by lazy {
        intent.getParcelableExtra<TrimedClipItemDataModel>("clipData")!!
    }

    override fun getViewModelClass(): Class<VideoPreviewViewModel> {
        return VideoPreviewViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        window.translateStatusBar()
        val videoViewModel = requireViewModel()
        videoViewModel.bindTextureView(viewBinding.videoView)
        val uri = Uri.fromFile(File(clipData.mRawFilePath))
        videoViewModel.play(uri, false, VideoType.Local, null)

        setupViews()

        // Skipped entirely when the clip has no range in the raw video.
        clipData.mVeRangeInRawVideo?.run {
            // Long videos take a while to extract, so tell the user up front
            if (getmTimeLength() >= 480000) {
                val message = "Please wait for extracting due to the length of video."
                // The toast is shown directly on the main thread. Off it, a coroutine on
                // Dispatchers.Main shows it instead.
                if (Utils.isMainThread()) {
                    ToastUtils.showToast(message)
                } else {
                    GlobalScope.launch(Dispatchers.Main) {
                        ToastUtils.showToast(message)
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed while the video plays, so the screen stays open. Otherwise the default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && requireViewModel().isPlaying()) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun setupViews() {
        val vm = requireViewModel()
        // Tapping the video can only resume playback; nothing here pauses it.
        viewBinding.videoView.setOnClickListener(ThrottledClickListener(PlayClickListener(vm)))
        viewBinding.tvCancel.setOnClickListener(ThrottledClickListener {
            MusicExtractEvents.trackChoose("cancel")
            finish()
        })
        viewBinding.tvChoose.setOnClickListener(ThrottledClickListener {
            MusicExtractEvents.trackChoose("choose")
            // Choosing starts the load, and the loading and progress subscriptions below then
            // update the screen.
            vm.loadVideo(this, clipData.mRawFilePath)
        })
        // True hides cancel and choose and shows the progress panel; false reverses this.
        vm.observeLoading().observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                val visibility = if (it) View.VISIBLE else View.INVISIBLE
                val inVisibility = if (it) View.INVISIBLE else View.VISIBLE
                viewBinding.tvCancel.visibility = inVisibility
                viewBinding.tvChoose.visibility = inVisibility
                viewBinding.rlProgressView.visibility = visibility
            })
            .addTo(compositeDisposable)
        // Progress is truncated before display, so 99.7 shows as 99%.
        vm.observeProgress()
            .map(ProgressToIntMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                viewBinding.progressView.setProgress(it)
                viewBinding.tvProgress.text = "$it%"
            })
            .addTo(compositeDisposable)

        vm.speedStream.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                viewBinding.videoView.ratio = it
            })
            .addTo(compositeDisposable)

        // Emits only once both streams have produced a value, then on every later change of
        // either.
        Observable.combineLatest(vm.playerStateStream, vm.observeLoading(), NotPlayingCombiner)
            .subscribeBy(onNext = {
                viewBinding.ivPlay.visibility = if (it) View.VISIBLE else View.GONE
            })
            .addTo(compositeDisposable)
    }
}
