/*
 * Measures the engine profile directory and offers to clear the cache when it reaches 500 MiB.
 * Every size scan also writes the total, in megabytes rounded to one decimal, to KeyValueStore
 * under cacheKey and resets PlaceHolderSource; formatCacheSize reads that stored value back as
 * text. Confirming the prompt shows a loading dialog on the main thread, trims the engine's mask
 * cache and rescans on the IO dispatcher, and then dismisses the dialog.
 */
package app.storage

import android.app.Activity
import app.base.dialog.LoadingDialog
import app.base.dialog.TwoButtonDialog
import app.storage3.KeyValueStore
import app.engine.EngineConfig
import app.engine.EngineFacade
import app.placeholder.PlaceHolderSource
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class FileCacheManager {

    /**
     * 100 × 1024 = 102,400 bytes, passed to cleanMaskCache as its freeSpace argument.
     */
    val minCacheBytes = 100 * 1024
    /**
     * 500 × 1024 × 1024 = 524,288,000 bytes; smaller directories get no prompt.
     */
    private val maxCacheBytes = 500 * 1024 * 1024

    /**
     * 清理缓存
     * **/
    fun promptCleanCache(activity: Activity) {
        val enginePathFile = File(EngineConfig.getInstance().engineProfile)
        if (!enginePathFile.exists()) return
        if (!enginePathFile.isDirectory) return
        // Starting at depth 1 counts top-level files plus files one directory level down.
        val size = calculateSize(enginePathFile,1)
        if(size<maxCacheBytes)return
        val dialog = TwoButtonDialog(activity)
        dialog.setListener(CacheCleanListener(activity))
        dialog.setTexts("Clean Cache", "The cache occupies too much memory, which may cause freezing. Clear your cache to free up space?","Yes","Later")
        dialog.show()
    }

    private inner class CacheCleanListener(private val activity: Activity) : TwoButtonDialog.ButtonClickListener {

        override fun onConfirm() {
            // The loading dialog is shown and dismissed on Main; only the clearing and the rescan
            // run on IO.
            GlobalScope.launch(Dispatchers.Main) {
                val progressDialog = LoadingDialog(activity)
                progressDialog.show()
                withContext(Dispatchers.IO) {
                    clearMaskCache(minCacheBytes)
                    scanCacheDirectory()
                }
                progressDialog.dismiss()
                val service: PlaceHolderSource? = ServiceManager.get(PlaceHolderSource::class.java)
                service?.reset()
            }
        }

        override fun onCancel() {
        }
    }

    /**
     * 清理缓存
     */
    fun clearMaskCache(freeSpace: Int) {
        val engineService = EngineFacade.getEngine()
        engineService.cleanMaskCache(freeSpace)

    }


    /**
     * 计算文件夹大小
     */
    fun calculateSize(file: File, currentDepth: Int): Long {
        // Directories at depth 2 add nothing, so deeper files are not counted. The nested call
        // also stores its own subtotal, but the outer call writes afterwards, so the full total is
        // what remains stored.
        var size: Long = 0
        try {
            val fileList = file.listFiles()
            for (i in fileList.indices) {
                var fileSize = 0L
                if (fileList[i].isDirectory && currentDepth == 1) {
                    fileSize = calculateSize(fileList[i], currentDepth + 1)
                } else if (fileList[i].isFile) {
                    fileSize = fileList[i].length()
                }
                size += fileSize
            }
            // For example, 1,572,864 bytes becomes 1.5.
            KeyValueStore.putFloat(cacheKey, roundToOneDecimal(size * 1.0f / 1024 / 1024))
            val service: PlaceHolderSource? = ServiceManager.get(PlaceHolderSource::class.java)
            service?.reset()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * Refreshes the stored size; the returned total is not used.
     */
    fun scanCacheDirectory() {
        val enginePathFile = File(EngineConfig.getInstance().engineProfile)
        if (!enginePathFile.exists()) return
        if (!enginePathFile.isDirectory) return
        calculateSize(enginePathFile, 1)
    }


    companion object{
        val cacheKey = "FILE_CACHE_KEY"

        /**
         * Rounds to the nearest tenth: 2.46 becomes 24.6, rounds to 25 and returns 2.5.
         */
        fun roundToOneDecimal(value: Float): Float {
            return Math.round(value * 10) / 10f
        }

        /**
         * Stored values below 0.05 round to zero and show as "0M"; otherwise 12.3 shows as
         * "12.3M".
         */
        fun formatCacheSize(): String {
            if (roundToOneDecimal(KeyValueStore.getFloat(cacheKey, 0f)) == 0f){
                return "0M"
            }
            return roundToOneDecimal(KeyValueStore.getFloat(cacheKey, 0f)).toString() + "M"
        }
    }
}
