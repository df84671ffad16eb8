/*
 * Caches bitmaps of video frames by frame index, extracting each one from the stored video file at
 * index × frameDurationUs on the IO dispatcher. Listeners are told through a PublishSubject after
 * each frame is handled. saveFrameToFile must be called first with an existing file, because the
 * frame getters and requestFrame throw until a file is stored. requestFrame fills one window of
 * indices and drops everything outside it, while hasFrame reports whether a whole range is cached.
 */
package app.frame

import android.graphics.Bitmap
import app.core.common.util.media.MediaDurationProbe
import app.lifecycle.BaseUseCase
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.ConcurrentHashMap

class VideoThumbnailCache : BaseUseCase(), PreviewFrameSource {

    private val changeSubject: PublishSubject<Unit> = PublishSubject.create()

    // 视频帧更新的事件通知
    override fun getFrameObservable(): PublishSubject<Unit> {
        return changeSubject
    }

    /**
     * 缓存
     */
    private val bitmapCache = ConcurrentHashMap<Int, Bitmap?>()

    private var videoFile: File? = null
    var frameDurationUs = 0L
        private set

    override fun getFrameBitmap(frameIndex: Int): Bitmap? {
        ensureInitialized()
        return bitmapCache[frameIndex]
    }

    override fun setFrameIndex(frameIndex: Int) {
        ensureInitialized()
    }

    override fun setFrameInterval(durationUs: Long) {
        frameDurationUs = durationUs
    }

    override fun saveFrameToFile(videoFile: File, frameIndex: Int) {
        if (!videoFile.exists()) throw FileNotFoundException("filePath: ${videoFile.path}")

        this.videoFile = videoFile
    }

    private var updating = false

    override suspend fun requestFrame(startIndex: Int, endIndex: Int) {
        withContext(Dispatchers.IO) {
            ensureInitialized()
            synchronized(this@VideoThumbnailCache) {
                // While another request is running, this call returns at once instead of waiting,
                // so its window is not loaded.
                if (updating) return@withContext
                updating = true
            }

            for (i in IntRange(startIndex, endIndex)) {
                var bitmap = bitmapCache[i]
                if (bitmap == null) {
                    bitmap = try {
                        // For example, with frameDurationUs = 40000, index 5 is read at 200000 µs.
                        // An extraction error is treated as a missing frame.
                        MediaDurationProbe.getFrameAtTime(videoFile!!, i * frameDurationUs)
                    } catch (e: Exception) {
                        null
                    }
                }

                if (bitmap == null) {
                    // A failed frame leaves no key, so hasFrame keeps reporting the range as
                    // incomplete.
                    bitmapCache.remove(i)
                } else {
                    bitmapCache[i] = bitmap
                }
                getFrameObservable().onNext(Unit)
            }

            // 手动释放多余的帧
            for (key in bitmapCache.keys) {
                // Only the requested window stays cached; after a request for 10..20, frames 0..9
                // are dropped. Removing while iterating is allowed on ConcurrentHashMap's key
                // view.
                if (key !in startIndex..endIndex) {
                    bitmapCache.remove(key)
                }
            }

            synchronized(this@VideoThumbnailCache) {
                updating = false
            }
        }
    }

    /**
     * 查询该段帧是否存在
     */
    override fun hasFrame(startIndex: Int, endIndex: Int): Boolean {
        // If startIndex > endIndex the range is empty and the method returns true.
        for (i in IntRange(startIndex, endIndex)) {
            if (!bitmapCache.containsKey(i)) {
                return false
            }
        }

        return true
    }

    private fun ensureInitialized() {
        if (videoFile == null) throw Exception("you must init first")
    }

    override fun destroy() {
        super.destroy()
        bitmapCache.clear()
    }
}
