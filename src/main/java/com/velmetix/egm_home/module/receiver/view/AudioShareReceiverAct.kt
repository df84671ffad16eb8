/*
 * Receives shared audio and imports it into the music service once app initialisation emits. On
 * each emission it launches a lifecycle-bound coroutine. For an MP3 or MP4 intent, that coroutine
 * copies every clip-data item into a cache file and hands it to the music service, named after the
 * item's display name or a timestamp. Imports run one after another because each waits on the
 * continuation passed to the import call. When the coroutine ends, a toast shows if it completed
 * normally, and the activity either routes to the home boot screen or just finishes.
 */
package com.velmetix.egm_home.module.receiver.view

import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import androidx.lifecycle.lifecycleScope
import com.welvilio.veffecto.base.view.BaseActivity
import com.xiaojinzi.component.forward
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.support.Utils
import app.base.ActivityStack
import app.base.ToastUtils
import app.annotation.ClassTag
import app.analytics2.translateStatusBar
import app.home.binding.HomeAudioShareReceiverBinding
import app.theme.ServiceLocator
import app.ui.fragment.BaseViewModel
import app.util2.AppUtils
import app.util2.ContextUtils
import app.util2.CoroutineUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date

@ClassTag
class AudioShareReceiverAct : BaseActivity<BaseViewModel>() {

    private val binding : HomeAudioShareReceiverBinding by lazy {
        HomeAudioShareReceiverBinding.inflate(ContextUtils.getInflater(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.translateStatusBar()

        // Every emission launches a new import, and the subscription is disposed with the
        // activity's disposables.
        ServiceLocator.getAppInitService().observable.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext =  {
                lifecycleScope.launch(CoroutineUtils.createExceptionHandler()) {
                    delay(1000)
                    // Fallback name when the shared item has no display name
                    var audioName = SimpleDateFormat("yyyyMMddHHmm").format(Date())
                    listOf("audio/mpeg","audio/mp4").let {
                        // The intent type must equal one of the two MIME strings exactly,
                        // otherwise nothing is imported.
                        if (it.contains(intent.type)) {
                            // Null clip data gives zero, so the loop body never runs.
                            var cnt = intent.clipData?.itemCount ?: 0
                            // audioName is shared across items, so an item without a display name
                            // keeps the previous item's name.
                            for (i in 0..<cnt)
                            intent.clipData?.getItemAt(i)?.uri?.let {
                                // Display names are read only on API 26 and up, so older devices
                                // always use the timestamp name.
                                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
                                    contentResolver.query(it, null, null, null)?.use { cursor -> cursor.apply {
                                        moveToFirst()
                                        var col = getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                        if (col>=0) {
                                            audioName = getString(col)
                                            // Cuts at the first dot, so "song.v2.mp3" becomes
                                            // "song".
                                            var dotPosition = audioName.indexOf('.')
                                            if (dotPosition>=0) {
                                                audioName = audioName.substring(0,dotPosition)
                                            }
                                        }
                                    } }
                                }
                                val inputStream : InputStream? = contentResolver.openInputStream(it)
                                if (inputStream!=null) {
                                    // Each copy gets a random name with an .m4a extension in the
                                    // app cache directory.
                                    var f = File(AppUtils.getApplication().cacheDir, AppUtils.randomUuid() + ".m4a")
                                    inputStream.use { input -> f.outputStream().use { input.copyTo(it) } }
                                    if (f.exists()) {
                                        // The block returns either a result or the suspension
                                        // marker; in the latter case the coroutine waits until
                                        // importFile resumes the continuation.
                                        suspendCoroutineUninterceptedOrReturn<Unit> { ServiceLocator.getMusicService().importFile(f, audioName, it) }
                                    }
                                }
                            }
                        }
                    }
                }.apply {
                    invokeOnCompletion {
                        // A null cause means the coroutine finished without exception or
                        // cancellation, even if no item was imported.
                        if (it==null) {
                            if (Utils.isMainThread())
                                ToastUtils.showToast("Import success")
                            else
                                GlobalScope.launch(Dispatchers.Main) { ToastUtils.showToast("Import success"); }
                        }
                        // Finish follows the routing callback, so the activity stays until
                        // navigation to home/boot is forwarded.
                        if (!ActivityStack.getInstance().hasAnnotatedActivity()) {
                            Router.with(fragmentContext)
                                .hostAndPath("home/boot")
                                .forward { finish() }
                        }
                        else
                            finish()
                    }
                }
            }).addTo(disposables)


    }
}
