/*
 * Runs a storyboard video export on the main thread and reports its progress and outcome. export
 * builds the engine parameters with buildExportParams and an output file from createOutputPath. It
 * then marks the storyboard through the VIP service, gathers the effects' music for tracking, and
 * gives an ExportManager a callback that wraps the caller's own. For new projects, a progress
 * dialog held in a field mirrors progress and lets the user cancel, and each callback touches it
 * only while the activity is alive and the dialog is showing. Each outcome is logged to analytics
 * with a resolution label from getResolution that matches the filename suffix.
 */
package app.export

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.analytics.AnalyticsRecorder
import app.base.dialog.ProgressDialog
import app.legacy.base.vip.VipService
import app.editor.workspace.ProjectManager
import app.effect.convert.EffectDataLoader
import app.effect.convert.CodecUtils
import app.effect.convert.ImportFormatUtils
import app.effect.helper.MediaStoreHelper
import app.export.core.ExportCallback
import app.export.core.ExportManager
import app.media.cache.MediaCache
import app.project.info.AppInfoCache
import app.purchase.MusicExportEvents
import app.util.LayoutDirectionUtil
import app.util.file.FileCopyUtils
import app.theme.ServiceLocator
import app.country.AppConfig
import app.util2.AppUtils
import app.video.size.FileUtils
import com.dordeno.mobile.engine.model.ElteRelV2
import com.dordeno.mobile.engine.model.GifExpModel
import com.dordeno.mobile.engine.model.export.VideoExportParamsModel
import com.dordeno.mobile.engine.project.IQEWorkSpace
import com.dordeno.jallarix.base.bean.engine.VeMSize
import com.dordeno.jallarix.base.bean.music.MusicDTO
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import jallarix.engine.storyboard.QStoryboard

class ProjectExportHelper {

    /**
     * Set only for new-project exports, and read later by the callbacks, so each such export
     * replaces the dialog of the one before.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Returns at once; all work runs in a coroutine on the main dispatcher. context is used only
     * for the media scan after a successful export.
     */
    fun export(
        activity: Activity?,
        expType: Int,
        fps: Int,
        context: Context?,
        projectPath: String?,
        duration: Int,
        isSingleHW: Boolean,
        storyboard: QStoryboard?,
        callback: ExportCallback?,
        isVipUser: Boolean,
        musicList: List<String>?,
        isNewProject: Boolean
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            // Always requests a non-GIF local export with the watermark on; the output name is
            // fixed here, so its timestamp is taken before the export starts.
            val model = buildExportParams(projectPath, expType, null, true, duration, createOutputPath(expType), true, isSingleHW, fps)
            // Start time for the elapsed seconds reported on success.
            val exportStartTime = System.currentTimeMillis()

            // The !! makes a missing VipService throw inside the coroutine before any export work
            // begins.
            val vipService = ServiceManager.get(VipService::class.java)!!
            vipService.setVipStoryboard(storyboard, isVipUser)

            // Collect the music used by the storyboard's effects
            val loaded = EffectDataLoader.loadEffects(storyboard, 1).orEmpty()
            if (loaded.isNotEmpty()) {
                val musicList = arrayListOf<MusicDTO>()
                loaded.forEach { effectDataModel ->
                    val music = suspendCoroutineUninterceptedOrReturn<MusicDTO?> { ServiceLocator.getStorageService().findMusic(effectDataModel.effectPath, it) }
                    if (music != null) {
                        musicList.add(music)
                    }
                }
                // This list is used only for this tracking call; the analytics calls in the
                // callbacks receive the caller's musicList parameter.
                MusicExportEvents.INSTANCE.trackExport(musicList)
            }

            val exportCompletionCallback = object : ExportCallback {
                override fun onStart() {
                }

                override fun onProgress(progress: Float) {
                    // isNewProject is tested first, so the dialog field is not dereferenced when
                    // no dialog was made; the activity checks avoid touching a dialog whose window
                    // is gone.
                    if (isNewProject && activity != null && !activity.isDestroyed && !activity.isFinishing && progressDialog!!.isShowing) {
                        // The progress is truncated to an Int, so 42.9 shows as 42.
                        progressDialog!!.setBarProgress(progress.toInt())
                    }
                    callback?.onProgress(progress)
                }

                override fun onPause() {
                    Toast.makeText(
                        AppUtils.getApplication(),
                        "export cancel",
                        Toast.LENGTH_LONG
                    ).show()
                    if (isNewProject && activity != null && !activity.isDestroyed && !activity.isFinishing && progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                    // Cancel and failure report an empty elapsed time and a file size of zero.
                    AnalyticsRecorder.recordExport2(duration, "cancel", "", 0, getResolution(expType), fps, musicList, isVipUser)
                    callback?.onPause()
                }

                override fun onFinish() {
                    callback?.onFinish()
                }

                override fun onOutputPath(videoFullPath: String) {
                    if (isNewProject && activity != null && !activity.isDestroyed && !activity.isFinishing && progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                    // Registers the file with the media store and scans it before the caller is
                    // given the path.
                    MediaStoreHelper.insertIntoMediaStore(videoFullPath, ImportFormatUtils.getVideoInfo(videoFullPath))
                    LayoutDirectionUtil.scanFiles(context, arrayOf(videoFullPath), null, null)
                    callback?.onOutputPath(videoFullPath)

                    // Whole seconds, truncated: 12,900 ms becomes "12".
                    val exportDuration = ((System.currentTimeMillis() - exportStartTime) / 1000).toString()
                    val fileSize = FileCopyUtils.getFileSize(videoFullPath)
                    AnalyticsRecorder.recordExport2(duration, "success", exportDuration, fileSize, getResolution(expType), fps, musicList, isVipUser)
                    AnalyticsRecorder.recordMaterialExportSuccess()
                }

                override fun onFailure(errorCode: Int, errMsg: String) {
                    Toast.makeText(
                        AppUtils.getApplication(),
                        "export failed",
                        Toast.LENGTH_LONG
                    ).show()
                    if (isNewProject && activity != null && !activity.isDestroyed && !activity.isFinishing && progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                    AnalyticsRecorder.recordExport2(duration, "fail", "", 0, getResolution(expType), fps, musicList, isVipUser)
                    callback?.onFailure(errorCode, errMsg)
                }

            }

            // Created before the dialog so that the cancel listener can reach it.
            val exportManager = ExportManager(false, storyboard, exportCompletionCallback)
            if (isNewProject) {
                try {
                    progressDialog = ProgressDialog(activity!!)
                    progressDialog!!.tip = "Video is being exported, please wait."
                    progressDialog!!.tip2 = "Please don't close Veffecto or lock your device."
                    progressDialog!!.cancelShow = false
                    progressDialog!!.tip2Show = true
                    progressDialog!!.show()
                    // The listener is attached after show(); a cancel from the dialog stops the
                    // export through exportManager.cancel().
                    progressDialog!!.cancelListener = object : ProgressDialog.CancelListener {
                        override fun onCancel() {
                            exportManager.cancel()
                        }
                    }
                } catch (e: Exception) {
                    e.toString()
                }
            }


            try {
                exportManager.exportProject2(model, null)
                // The start is recorded only if exportProject2 returned without throwing; an
                // exception is caught here and not passed to the caller's callback.
                AnalyticsRecorder.recordExportStart2(getResolution(expType), fps, isVipUser)
            } catch (e: Exception) {
                e.toString()
            }
        }
    }

    companion object {
        // Returns the paths of the workspace's clips that are in the media cache
        @JvmStatic
        fun getClipFilePaths(workSpace: IQEWorkSpace): MutableList<String> {
            // Keeps the clip list's order, skips null entries and keeps duplicate paths.
            val iterator: Iterator<ElteRelV2?> = workSpace.getClipAPI().getClipList().iterator()
            val list: MutableList<String> = ArrayList()
            val mediaCache = ServiceManager.get(MediaCache::class.java)
            while (true) {
                if (!iterator.hasNext()) {
                    return list
                }
                val elteRelV2 = iterator.next()
                if (elteRelV2 != null) {
                    // The cache service is dereferenced with !!, so it must be registered whenever
                    // the workspace has a non-null clip.
                    if (mediaCache!!.isCached(elteRelV2.clipFilePath)) {
                        list.add(elteRelV2.clipFilePath)
                    }
                }
            }
        }

        /**
         * Fills a fresh engine parameter model; only gifParam changes the export type, and the
         * stream size comes from the stored project.
         */
        fun buildExportParams(
            projectPath: String?,
            expType: Int,
            gifParam: GifExpModel?,
            isExportLocal: Boolean,
            mDuration: Int,
            assignedPath: String,
            bShowWaterMark: Boolean,
            isSingleHW: Boolean,
            fps: Int
        ): VideoExportParamsModel {
            val videoExportParamsModel = VideoExportParamsModel()
            videoExportParamsModel.assignedPath = assignedPath
            videoExportParamsModel.mDuration = mDuration
            videoExportParamsModel.bShowWaterMark = bShowWaterMark
            // Default value, overwritten by both branches below.
            videoExportParamsModel.expType = 0
            if (gifParam != null) {
                // A GIF request ignores expType, forces type 3 and sets bNeedUpdatePathToPrj to
                // false.
                videoExportParamsModel.expType = 3
                videoExportParamsModel.gifParam = gifParam
                videoExportParamsModel.bNeedUpdatePathToPrj = false
            } else {
                videoExportParamsModel.expType = expType
            }
            videoExportParamsModel.fps = fps
            videoExportParamsModel.decodeType = CodecUtils.getDecodeType()
            videoExportParamsModel.encodeType = CodecUtils.getEncodeType()
            videoExportParamsModel.isSingleHW = isSingleHW

            // projectPath must be non-null or !! throws; an unknown project gives null, so the
            // stream size falls back to a default VeMSize.
            val project = ProjectManager.getInstance().getProject(projectPath!!)

            videoExportParamsModel.mStreamSizeVe =
                project?.let { VeMSize(it.streamWidth, project.streamHeight) } ?: VeMSize()

            videoExportParamsModel.isExportLocal = isExportLocal
            return videoExportParamsModel
        }
    }

    /**
     * For expType 2 the base name is "Veffecto_Video_<millis>_1080HD", and the result is what
     * getFreeFileName returns for that name, ".mp4" and the version folder under the root path.
     */
    fun createOutputPath(expType: Int): String {
        val appVersion = AppInfoCache.getAppVersion()
        var filename = "Veffecto_Video" + "_" + System.currentTimeMillis()

        // Any other value, such as 0 or 3, adds no suffix.
        when (expType) {
            1 -> filename += "_HD"

            2 -> filename += "_1080HD"
        }

        // under the app's data root: the version folder alone would lie in the process's working folder
        filename = FileUtils.getFreeFileName(
            AppConfig.getInstance().rootPath + appVersion,
            filename,
            ".mp4",
            0
        )

        return filename
    }

    /**
     * Uses the same codes as createOutputPath: 1 gives "720P", 2 gives "1080P", and any other
     * value gives "480P".
     */
    private fun getResolution(expType: Int): String {
        var result = "480P"
        when (expType) {
            1 -> result = "720P"

            2 -> result = "1080P"
        }
        return result
    }
}
