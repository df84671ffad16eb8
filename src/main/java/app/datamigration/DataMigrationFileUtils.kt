/*
 * Migrates the app's media folder from an old location under the external storage root to a new
 * folder under the app's storage directory, and maps file paths from the old location to the new
 * one. getFreeSize walks the old folder, records its file count in fileNum and checks free space
 * against a 500 MB reserve. copyJallaRixFolder then copies the folder and turns per-file callbacks
 * into progress using that count, so getFreeSize has to run first. checkAndReplaceStoragePath
 * rewrites old-folder paths, keeps paths the MediaStore knows, and otherwise copies the file under
 * copySource. Outcomes go to an optional listener through UpdateCallbackUtils.
 */
package app.datamigration

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.elnerex.mediasourcelib.model.MediaFileUtils
import app.country.AppConfig
import app.util2.AppUtils
import app.storage.StorageUtils
import app.util.file.FileCopyUtils
import app.storage.StorageDirUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min

/**
 * A single shared instance, so fileNum and progress are global state seen by every caller of the
 * migration.
 */
object DataMigrationFileUtils {
    val TEST_PATH = Environment.getExternalStorageDirectory().path + File.separator + "test"
    /**
     * Written by setFileNum during getFreeSize's folder walk and read by copyJallaRixFolder's
     * progress callback, which may run on different IO threads; volatile makes the latest write
     * visible to the reader.
     */
    @Volatile
    private var fileNum = 0 //文件夹下总共的文件数量
    /**
     * Last value computed by reportCopyProgress, kept within 0..40, and readable from outside the
     * object.
     */
    var progress = 0f

    /**
     * Both roots are computed once, when the object is first used, and never change afterwards.
     */
    val PATH_JALLARIX_OLD = Environment.getExternalStorageDirectory().path + File.separator + AppConfig.JALLARIX_OLD_DIR
    val PATH_JALLARIX_NEW = StorageDirUtils.getStorageDir(AppUtils.getApplication(), "")?.absolutePath + File.separator + AppConfig.JALLARIX_DIR
    /**
     * 500 × 1024 × 1024 = 524,288,000 bytes, which fits in an Int; getFreeSize keeps this much
     * space free after the copy.
     */
    val RESERVED_SIZE = 500 * 1024 * 1024
    /**
     * Destination root for copySourceToExternal, which recreates each source file's folder path
     * below it.
     */
    val PATH_COPY_SOURCE = PATH_JALLARIX_NEW + File.separator +"copySource"
    val PATH_DCIM_OLD = Environment.getExternalStorageDirectory().path + File.separator + Environment.DIRECTORY_DCIM
    /**
     * 格式化单位
     */
    fun formatFileSize(size: Long): String {
        val GB = 1024L * 1024L * 1024L//定义GB的计算常量
        val MB = 1024L * 1024L//定义MB的计算常量
        val KB = 1024L //定义KB的计算常量
        val result:String =
            if (size >= GB) {
                String.format("%.1f GB", size.toFloat() / GB)
            } else if (size >= MB) {
                val f = (size.toFloat() / MB)
                String.format(if (f > 100) "%.0f MB" else "%.1f MB", f)
            } else if (size > KB) {
                val f: Float = (size.toFloat() / KB)
                String.format(if (f > 100) "%.0f KB" else "%.1f KB", f)
            } else {
                String.format("%d B", size)
            }
        return result
    }

    private fun reportCopyProgress(currentFileNum: Int, totalFileNum: Int, listener: ActionListener?) {
        if (currentFileNum < 0 && currentFileNum < 0 && currentFileNum > totalFileNum) return
        // the copy step reports progress clamped to 0..40
        progress = 100f * currentFileNum / totalFileNum
        progress = max(0f, progress)
        progress = min(40f, progress)

        UpdateCallbackUtils.notifyCallback(ResultType.COPYING, progress = progress, callback = listener)
        return
    }

    /**
     * Chooses one of three results: a path under the old folder gets the new prefix, a path the
     * MediaStore has a row for is returned as is, and any other path is copied under copySource,
     * returning the copy's path or null if the copy failed.
     */
    suspend fun checkAndReplaceStoragePath(path: String?): String? = withContext(Dispatchers.IO) {
        if (isSDCardStorage(path)) {
            val newPath = replaceOldPathPrefix(path)
            val replaceLog = " DataMigrationFileUtils checkAndReplaceStoragePath isSDCardStorage path = $path, newPath = $newPath"
            newPath
        } else {
            val startTime = System.currentTimeMillis()
            val exists = existsInSystemDatabase(AppUtils.getApplication(), path)
            val existsLog = " DataMigrationFileUtils checkAndReplaceStoragePath else systemDatabaseExists = $exists, useTime = ${System.currentTimeMillis() - startTime}, path = $path"
            if (exists) {
                path
            } else {
                val sourcePath = copySourceToExternal(path)
                val sourceLog = " DataMigrationFileUtils checkAndReplaceStoragePath else sourcePath = $sourcePath, useTime = ${System.currentTimeMillis() - startTime}, path = $path"
                sourcePath
            }
        }
    }

    /**
     * Same prefix rewrite as checkAndReplaceStoragePath, but any other path is returned unchanged,
     * with no MediaStore lookup and no copy.
     */
    suspend fun checkAndReplaceStoragePathSimple(path: String?): String? {
        return withContext(Dispatchers.IO) {
            if (isSDCardStorage(path)) {
                val newPath = replaceOldPathPrefix(path)
                val replaceLog = " DataMigrationFileUtils checkAndReplaceStoragePathSimple isSDCardStorage path = $path, newPath = $newPath"
                newPath
            } else {
                path
            }
        }
    }

    suspend fun copySourceToExternal(path: String?): String? {
        return withContext(Dispatchers.IO) {
            // A null or empty path gives null without touching the disk.
            if (TextUtils.isEmpty(path)) {
                null
            } else run {
                try {
                    val fileNameExt = FileCopyUtils.getFileNameWithExt(path)
                    // The destination keeps the source's folder path under copySource, so sources
                    // with the same name from different folders map to different destination paths.
                    val destDir = File(getCopySourcePath(), File(path!!).parent ?: "").path
                    // "/storage/emulated/0/Music/a.mp3" becomes PATH_COPY_SOURCE +
                    // "/storage/emulated/0/Music/a.mp3".
                    val destPath = destDir + File.separator +  fileNameExt
                    val destLog = " DataMigrationFileUtils copySourceToExternal fileNameExt = $fileNameExt, destPath = $destPath"
                    FileCopyUtils.createMultilevelDirectory(destDir)
                    FileCopyUtils.copyFile(path, destPath)
                    destPath
                } catch (e: Exception) {
                    e.printStackTrace()
                    val errorLog = " DataMigrationFileUtils copySourceToExternal createMultilevelDirectory or copy file error, msg = ${e.message}"
                    null
                }
            }
        }
    }

    /**
     * Sends COPY_FAIL if the new folder can't be created, if the old folder is missing, or if the
     * copy throws. On success the listener only receives the COPYING updates.
     */
    suspend fun copyJallaRixFolder(listener: ActionListener?) {
        return withContext(Dispatchers.IO) {
            val pathsLog = " DataMigrationFileUtils copyJallaRixFolder jallaRixFolderOldPath = ${getJallaRixOldPath()} " +
                ", jallaRixFolderNewPath = ${getJallaRixNewPath()}"
            // The target folder is created before the existence check, so the check below only
            // fails when creation itself failed.
            FileCopyUtils.createMultilevelDirectory(getJallaRixNewPath())
            val jallaRixFolderNewFile = File(getJallaRixNewPath())
            val newFileLog = " DataMigrationFileUtils copyJallaRixFolder jallaRixFolderNewFile Directory exists = ${jallaRixFolderNewFile.exists()} " +
                ", isDirectory = ${jallaRixFolderNewFile.isDirectory}"
            if (!jallaRixFolderNewFile.exists()) {
                UpdateCallbackUtils.notifyCallback(ResultType.COPY_FAIL, info = "copyJallaRixFolder folder is copyed", callback = listener)
                return@withContext
            }
            val jallaRixFolderOldFile = File(getJallaRixOldPath())
            if (!jallaRixFolderOldFile.exists()) {
                val oldFileLog = " DataMigrationFileUtils copyJallaRixFolder jallaRixFolderOldFile Directory exists = ${jallaRixFolderOldFile.exists()} " +
                    ", isDirectory = ${jallaRixFolderOldFile.isDirectory}"
                UpdateCallbackUtils.notifyCallback(ResultType.COPY_FAIL, info = "copyJallaRixFolder jallaRixFolderOldFile Directory exists", callback = listener)
                return@withContext
            }
            try {
                val startTime = System.currentTimeMillis()
                FileCopyUtils.copyDirectory(getJallaRixOldPath(), getJallaRixNewPath(), object : FileCopyUtils.CopyDirectoryListener {
                    override fun onProgress(currentFileNum: Int) {
                        // Divides by fileNum, so the count from an earlier getFreeSize call
                        // decides the reported share.
                        reportCopyProgress(currentFileNum, fileNum, listener)
                    }
                })
                val successLog = " DataMigrationFileUtils copyJallaRixFolder copyDirectory success, use time = ${System.currentTimeMillis() - startTime}"
            } catch (e: Exception) {
                e.printStackTrace()
                UpdateCallbackUtils.notifyCallback(ResultType.COPY_FAIL, info = "copyJallaRixFolder copyDirectory exception message = ${e.message}", callback = listener)
                val failLog = " DataMigrationFileUtils copyJallaRixFolder copyDirectory fail, msg = ${e.message}"
            }
        }
    }

    /**
     * Returns -Long.MAX_VALUE when the old folder is missing or no space is available; otherwise
     * returns available − folder size − reserve. Example: 2,147,483,648 available and
     * 1,932,735,283 used gives 214,748,365 − 524,288,000 = −309,539,635, and NO_ENOUGH_FREE_SIZE
     * reports the shortfall 309,539,635.
     */
    suspend fun getFreeSize(listener: ActionListener?): Long {
        return withContext(Dispatchers.IO) {
            val jallaRixOldFile = File(getJallaRixOldPath())
            if (!jallaRixOldFile.exists()) {
                UpdateCallbackUtils.notifyCallback(ResultType.COPY_FAIL, info = "getFreeSize jallaRixOldFile exists false", callback = listener)
                return@withContext -Long.MAX_VALUE
            }
            val availableSize = StorageUtils.getAvailableBytes()
            // This walk also fills fileNum through setFileNum; it runs even when the available
            // size later turns out to be zero.
            val folderSize = FileCopyUtils.getFolderSize(jallaRixOldFile, object : FileCopyUtils.FileCopyProgressListener {
                override fun onProgress(currentFileNum: Int) {
                    setFileNum(currentFileNum)
                }
            })
            val resultSize = availableSize - folderSize
            val sizeLog = " DataMigrationFileUtils mFileNum = $fileNum, resultSize = $resultSize"
            if (availableSize <= 0) {
                UpdateCallbackUtils.notifyCallback(ResultType.COPY_FAIL, info = "getFreeSize availableSize size <= 0", callback = listener)
                return@withContext -Long.MAX_VALUE
            }
            // A result exactly equal to the reserve still notifies, with a shortfall of 0, and
            // returns 0.
            if (resultSize <= getReservedSize()) {
                UpdateCallbackUtils.notifyCallback(ResultType.NO_ENOUGH_FREE_SIZE, callback = listener, totalSize = (resultSize - getReservedSize()).absoluteValue)
            }
            resultSize - getReservedSize()
        }

    }

    fun getCopySourcePath(): String {
        return PATH_COPY_SOURCE
    }

    fun getJallaRixNewPath(): String {
        return PATH_JALLARIX_NEW
    }

    fun getJallaRixOldPath(): String {
        return PATH_JALLARIX_OLD
    }

    fun getReservedSize(): Int {
        return RESERVED_SIZE
    }

    /**
     * A plain string prefix test against the old folder's absolute path; null or empty gives
     * false.
     */
    suspend fun isSDCardStorage(path: String?): Boolean {
        return withContext(Dispatchers.IO) {
            if (TextUtils.isEmpty(path)) {
                return@withContext false
            }
            val pathLog = " DataMigrationFileUtils isSDCardStorage path = $path , PATH_JALLARIX_OLD = ${getJallaRixOldPath()}"
            path!!.startsWith(getJallaRixOldPath())
        }
    }

    /**
     * String.replace swaps every occurrence of the old root in the path, not only the leading one.
     */
    fun replaceOldPathPrefix(path: String?): String? {
        if (TextUtils.isEmpty(path)) return path
        return path!!.replace(PATH_JALLARIX_OLD, PATH_JALLARIX_NEW)
    }

    /**
     * Picks the MediaStore video, image or audio table from the file's media type and returns true
     * only if a row's _data equals the path. Other types, a null context or any query exception
     * give false.
     */
    fun existsInSystemDatabase(context: Context?, path: String?): Boolean {
        val fileMediaType = MediaFileUtils.GetFileMediaType(path)
        val isImage = MediaFileUtils.IsImageFileType(fileMediaType)
        val isVideo = MediaFileUtils.IsVideoFileType(fileMediaType)
        val isAudio = MediaFileUtils.IsAudioFileType(fileMediaType)

        var where: String?
        var orderBy: String?
        var uri: Uri?
        var projections: Array<String>?
        when {
            // Only the existence of a row is used; the projected columns and sort order do not
            // affect the result.
            isVideo -> {
                where = "(_data = ?)"
                projections = arrayOf(
                    "_id",
                    "title",
                    "_data",
                    "date_modified",
                    "duration"
                )
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                orderBy = "datetaken"
            }
            isImage -> {
                where = "(_data = ?)"
                projections = arrayOf(
                    "_id",
                    "title",
                    "_data",
                    "datetaken"
                )
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                orderBy = "datetaken"
            }
            isAudio -> {
                where = "(_data = ?)"
                projections = arrayOf(
                    "_id",
                    "title",
                    "_data",
                    "datetaken"
                )
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                orderBy = "datetaken"
            }
            else -> {
                uri = null
                projections = null
                orderBy = null
                where = null
            }
        }
        val contentResolver = context?.contentResolver
        var cursor: Cursor? = null
        val queryLog = " DataMigrationFileUtils searchSystemExistsByPath isVideo = $isVideo, isImage = $isImage, isAudio = $isAudio, where = $where, projections = $projections"
        try {
            if (uri != null && contentResolver != null) {
                // The path is bound as a selection argument, so characters in it are not parsed as
                // SQL.
                cursor = contentResolver.query(uri, projections, where, arrayOf(path), orderBy)
            }
            val existsLog = " DataMigrationFileUtils searchSystemExistsByPath exists = ${cursor != null}, path = $path"
            // moveToFirst returns false on an empty cursor, which means no match.
            if (cursor != null && cursor.moveToFirst()) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val exceptionLog = " DataMigrationFileUtils searchSystemExistsByPath exception msg = ${e.message}"
        } finally {
            // The finally block also runs on the early return true, so the cursor is closed on
            // every exit.
            if (cursor != null) {
                cursor.close()
            }
        }
        val notExistsLog = " DataMigrationFileUtils searchSystemExistsByPath exists not, path = $path"
        return false
    }


    /**
     * Synchronized so that folder-walk callbacks arriving from different threads write the count
     * one at a time.
     */
    @Synchronized
    private fun setFileNum(currentFileNum: Int) {
        this.fileNum = currentFileNum
    }
}
