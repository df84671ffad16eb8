/*
 * A developer test screen at the router path "develop/ktTest", with a toolbar that shows an up
 * arrow. clickView1 gets progress for five downloads of one audio URL from DownloadService and
 * writes each update, the completion or the error onto a button; its subscription goes into the
 * activity's disposables. clickView3, on the IO dispatcher, builds a Room database under the
 * storage directory, inserts one User and then closes the database.
 */
package com.welvilio.veffecto.develop.module.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import app.country.DbFolderContext
import app.analytics2.translateStatusBar
import app.ui.fragment.BaseViewModel
import app.develop.view.DevelopKtTestBinding
import app.user.model.User
import app.storage.StorageDirUtils
import app.util2.AppUtils
import app.util2.ContextUtils
import com.welvilio.veffecto.base.service.common.DownloadService
import com.welvilio.veffecto.base.view.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@RouterAnno(
    hostAndPath = "develop/ktTest"
)
class KtTestAct : BaseActivity<BaseViewModel>() {

    // The binding's static inflate method is looked up by its name
    private val viewBinding by lazy {
        val inflater = ContextUtils.getInflater(this)
        DevelopKtTestBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as DevelopKtTestBinding
    }

    private val testBinding get() = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(testBinding.root)
        window.translateStatusBar()
        setSupportActionBar(testBinding.toolbar)
        // The action bar exists only because setSupportActionBar was called just before; without
        // that call the !! would throw.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    /**
     * This one count sets both the number in the two labels and the number of download tasks.
     */
    private val fileCount = 5
    private val downloadProgressText = "测试 $fileCount 个文件下载进度"
    private val uploadProgressText = "测试 $fileCount 个文件上传进度"
    private val audioUrl = System.getProperty("veffecto.files", "https://files.example") + "/audioMultiple/202007281595924287997.mp3"

    /**
     * Built lazily, so cacheDir is read only on first use, which happens at a click after the
     * activity is set up. This gives five tasks for the same URL, saved as music1.mp3 through
     * music5.mp3.
     */
    private val downloadTasks by lazy {
        val cacheFolder = cacheDir
        (1..fileCount).map {
            DownloadService.DownloadTask(audioUrl, File(cacheFolder, "music$it.mp3"))
        }.toList()
    }

    @Suppress("UNUSED_PARAMETER")
    fun clickView1(view: View) {
        // The !! throws if no DownloadService is registered. Subscription work runs on io and
        // results are observed on the main thread, so the callbacks can set the button text.
        ServiceManager.get(DownloadService::class.java)!!.taskProgress(downloadTasks)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    testBinding.btDownloadMultipleFile.text = "${downloadProgressText} 失败了, ${it.message}"
                },
                onComplete = {
                    testBinding.btDownloadMultipleFile.text = "${downloadProgressText} 完成了"
                },
                onNext = {
                    testBinding.btDownloadMultipleFile.text = "${downloadProgressText} (progress = $it)"
                }
            )
            .addTo(disposables)
    }

    @Suppress("UNUSED_PARAMETER")
    fun clickView2(view: View) {

    }

    @Suppress("UNUSED_PARAMETER")
    fun clickView3(view: View) {
        // Work started from lifecycleScope is cancelled with the activity's lifecycle, and
        // Dispatchers.IO keeps database work off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // The context gets the path of a "testDB" folder under the storage directory. The !!
            // throws if getStorageDir returns null.
            val db = Room.databaseBuilder(
                DbFolderContext(
                    StorageDirUtils.getStorageDir(AppUtils.getApplication(), null)!!.path.let {
                        File(it, "testDB").path
                    },
                    AppUtils.getApplication()
                ),
                TestDatabase::class.java, "testDB.db"
            ).build()

            // The finally block closes the database even when the insert throws.
            try {
                db.userDao().insert(
                    User(null, "firstName", "lastName")
                )
            } finally {
                db.close()
            }
        }
    }
}
