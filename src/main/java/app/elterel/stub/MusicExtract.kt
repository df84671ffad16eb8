/*
 * Extracts the audio of a trimmed clip into an .m4a file and returns the file's path. exportMusic
 * checks the stream size and storyboard on the IO dispatcher and writes the trim range onto the
 * first clip. It then starts an ExportManager job on the main thread and suspends until one of the
 * job's callbacks resumes the coroutine. While the job runs, export progress is pushed into
 * progressSubject and stage markers are written to the develop service.
 */
package app.elterel.stub

import app.effect.convert.CodecUtils
import app.effect.helper.CoverCacheUtils
import app.export.core.ExportCallback
import app.export.core.ExportManager
import app.theme.ServiceLocator
import app.video.size.FileUtils
import com.dordeno.mobile.engine.model.export.VideoExportParamsModel
import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel
import com.dordeno.jallarix.base.bean.engine.VeMSize
import com.dordeno.jallarix.sdk.utils.editor.export.MusicExtractException
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import jallarix.engine.base.QRange

class MusicExtract {
    /**
     * Holds the latest export progress, starting at 0, and replays it to new subscribers; nothing
     * in this class resets it between runs.
     */
    val progressSubject: BehaviorSubject<Float> = BehaviorSubject.createDefault(0f)

    /**
     * Throws MusicExtractException in these cases: a non-positive stream size, a missing or empty
     * storyboard, a rejected trim range, a failed start, a pause or a failure callback.
     */
    @Throws(MusicExtractException::class)
    suspend fun exportMusic(extractDataModel: TrimedClipItemDataModel, path: String): String {
        return withContext(Dispatchers.IO){
            val project = CodecUtils.createStoryboard(extractDataModel)
            val streamSize: VeMSize = extractDataModel.mStreamSizeVe
            if( streamSize.width <= 0 || streamSize.height <= 0){
                throw MusicExtractException()
            }
            if(project == null || project.clipCount == 0){
                throw MusicExtractException()
            }
            val clip0 = project.getClip(0)
            if(clip0 == null){
                throw MusicExtractException()
            }
            val clipRange = extractDataModel.mVeRangeInRawVideo
            // A negative start position is clamped to 0 and the length is used as given, so
            // position -40 with length 5000 gives the range (0, 5000).
            val clipStart = if(clipRange.getmPosition()< 0) 0 else clipRange.getmPosition()
            val clipDuration = clipRange.getmTimeLength()
            // index 0: start position, index 1: length
            val qRange = QRange()
            qRange.set(0, clipStart)
            qRange.set(1, clipDuration)
            // The range is applied to the first clip only, and any nonzero state aborts the
            // extraction.
            val state = clip0.setProperty(12292, qRange)
            if (state != 0) {
                throw MusicExtractException()
            }
            ServiceLocator.getDevelopService().putString("VideoPreviewUseCase", "3.1")
            withContext(Dispatchers.Main){
                // onOutputPath supplies the result and onPause and onFailure fail it; onStart,
                // onProgress and onFinish only record state and never resume the coroutine.
                suspendCoroutine<String> { continuation ->
                    val makeJobHelper = ExportManager(false, project, object : ExportCallback {
                        override fun onStart() {
                            ServiceLocator.getDevelopService().putString("VideoPreviewUseCase", "onProducerReleased")
                        }

                        override fun onProgress(progress: Float) {
                            progressSubject.onNext(progress)
                        }

                        // A paused export is treated the same as a failed one.
                        override fun onPause() {
                            try {
                                continuation.resumeWithException(MusicExtractException())
                            }catch (e: Exception){
                                // continuation may already have been resumed
                            }
                        }

                        override fun onFinish() {
                            ServiceLocator.getDevelopService().putString("VideoPreviewUseCase", "onExportReady")
                        }

                        override fun onOutputPath(video_fullPath: String) {
                            try {
                                continuation.resume(video_fullPath)
                            }catch (e: Exception){
                                // continuation may already have been resumed
                            }
                        }

                        override fun onFailure(errorCode: Int, message: String?) {
                            try {
                                continuation.resumeWithException(MusicExtractException())
                            }catch (e: Exception){
                                // continuation may already have been resumed
                            }
                        }

                    })
                    val exportModel = VideoExportParamsModel()
                    exportModel.encodeType = CodecUtils.getEncodeType()
                    exportModel.decodeType = CodecUtils.getDecodeType()
                    exportModel.actionType = 3
                    val fileName = FileUtils.getFileName(extractDataModel.mRawFilePath)
                    val dirPath = CoverCacheUtils.getDataDirForKey(path)
                    // The output goes to the data dir for path and is named after the raw file,
                    // with a suffix added if that name is already taken.
                    val audioPath = findAvailablePath(dirPath, fileName, ".m4a")
                    exportModel.assignedPath = audioPath

                    val result = makeJobHelper.startExportWithSize(exportModel, streamSize, extractDataModel.mEncType  )
                    ServiceLocator.getDevelopService().putString("VideoPreviewUseCase", "3.2")
                    // A nonzero start result fails the suspension at once, without waiting for any
                    // callback.
                    if (result != 0) {
                        continuation.resumeWithException(MusicExtractException())
                    }
                    ServiceLocator.getDevelopService().putString("VideoPreviewUseCase", "3.3")

                }


            }


        }

    }

    /**
     * Returns the first name not held by an existing file, trying song.m4a, then song_0.m4a,
     * song_1.m4a and so on; path is joined without a separator, so it must already end with one.
     */
    private fun findAvailablePath(path: String, fileName: String, ext: String): String {
        var index = 0
        var audioPath = path + fileName + ext
        while (File(audioPath).isFile && File(audioPath).exists()) {
            audioPath = path + fileName + "_" + index + ext
            index += 1
        }
        return audioPath
    }
}
