/*
 * A routed screen at editor/crop that plays a local video and exports a trimmed range of it. The
 * route passes the named permission interceptor and GetVideoDurationInterceptor, which supplies
 * videoDuration. onCreate reads the intent extras and configures the PlayerUseCaseDelegate with
 * the source file, frame capture and a duration override. It then binds the texture view, starts
 * playback and wires the listeners. Next pauses playback, sets a VeRange on the clipData item and
 * hands the item to RouterApi.fastExport.
 */
package com.velmetix.crop.view

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import app.base.ThrottledClickListener
import app.base.ActivityStack.ActivityName
import app.analytics2.translateStatusBar
import app.databinding.VideoCropBinding
import app.crop.player.delegate.PlayerUseCaseDelegate
import app.util2.TimeUtils
import com.welvilio.veffecto.base.player.VideoType
import com.welvilio.veffecto.base.route.RouterApi
import com.welvilio.veffecto.base.view.BaseActivity
import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel
import com.dordeno.jallarix.base.bean.engine.VeRange
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.support.ParameterSupport
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.io.File

@RouterAnno(
    hostAndPath = "editor/crop",
    interceptorNames = ["permission.read_wirte_storage"],
    interceptors = [GetVideoDurationInterceptor::class]
)
@ActivityName("fastExportSuccess","fastExportFail")
class VideoCropAct: BaseActivity<PlayerUseCaseDelegate>() {

    /**
     * The binding is inflated on first access, which happens at setContentView in onCreate, before
     * the listeners touch its views.
     */
    private val viewBindingLazy = lazy {
        VideoCropBinding.inflate(layoutInflater)
    }
    private val viewBinding: VideoCropBinding
        get() = viewBindingLazy.value



    private fun setupListeners() {
        // The view model is the receiver here, so pause, getDuration, previewOffset and the
        // streams below are its members; every subscription is collected in disposables.
        with(requireViewModel()) {

        viewBinding.apply {
            //监听退出
            ivBack.setOnClickListener(
                ThrottledClickListener(
                    {
                        finish()
                    }
                )
            )
            // 导出
            tvNext.setOnClickListener(ThrottledClickListener(
                {
                    pause()
                    //裁剪时间：范围 ---> trimVeRange
                    val item = ParameterSupport.getParcelable<Parcelable>(intent, "clipData")!! as TrimedClipItemDataModel
                     // The first value is -(getDuration() * offset) and the second is the current
                     // playback position. For example, a duration of 10000 with an offset of -0.2
                     // gives a first value of 2000.
                     val veRange = VeRange(
                        -(getDuration() * previewOffset.offset).toInt(),
                        getCurrentPosition().toInt()
                    )
                    item.apply {
                        mTrimVeRange = veRange
                    }
                    val ttid = ParameterSupport.getString(intent,"ttid")
                    // The single updated item is passed to fastExport in a list, with this
                    // activity as the caller.
                    Router.withApi<RouterApi>(RouterApi::class.java).fastExport(this@VideoCropAct, arrayListOf(item), ttid, null)
                }
            ))


            getSpeedStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    videoView.ratio = it
                })
                .addTo(disposables)

            // 视频当前播放进度

            Observable.combineLatest(
                    getPositionStream(),
                    observePreviewOffset().map {    -it.offset * getDuration() },
                    BiFunction<Long, Float, Float> { playerPosition, offsetTime ->
                        playerPosition - offsetTime
                    }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    tvTime1.text = TimeUtils.formatDuration(it.toLong())
                })
                .addTo(disposables)
        }
        }
    }




    override fun getViewModelClass(): Class<PlayerUseCaseDelegate> {
        return PlayerUseCaseDelegate::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 准备数据
        val videoCropTime = ParameterSupport.getLong(intent, "videoCropTime", requireViewModel().getVideoDuration())!!
        val videoFilePath = ParameterSupport.getString(intent, "videoFilePath")
        // This value is put there by GetVideoDurationInterceptor and serves both for frame capture
        // and as the duration override.
        val videoDuration = ParameterSupport.getLong(intent, "videoDuration")
        val videoFile = File(videoFilePath)
        requireViewModel().setSourceFile(videoFile)
        requireViewModel().saveFrameToFile(videoFile,videoDuration!!.toInt())
        requireViewModel().setDurationOverride(videoDuration)
        setContentView(viewBinding.root)
        this.window.translateStatusBar()

        viewBinding.tvTime2.text = "/" + TimeUtils.formatDuration(requireViewModel().getCurrentPosition())
        requireViewModel().bindTextureView(viewBinding.videoView)
        viewBinding.videoView.keepScreenOn = true
        // Playback starts from the file at videoFilePath, with the pair 0L to videoCropTime passed
        // as its range.
        requireViewModel().play(Uri.fromFile(File(videoFilePath)), true, VideoType.Local, 0L to videoCropTime)
        // 绑定监听器
        setupListeners()
    }
}
