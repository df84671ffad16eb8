/*
 * Rewrites the stored local paths of music database entries so that paths under the old
 * external-storage directory point into the app's current storage directory. As a Loader, load
 * runs migrate as a suspend function on the caller's continuation. migrate reads all entries and
 * rewrites each non-null entry's localPath through checkAndReplaceStoragePath. It then writes the
 * whole list back. The prefix check and the replacement both run on the IO dispatcher.
 */
package app.edit.service.impl

import android.os.Environment
import android.text.TextUtils
import app.util2.AppUtils
import app.country.AppConfig
import app.music.Loader
import app.storage.StorageDirUtils
import com.xiaojinzi.component.anno.ServiceAnno
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import local.music.datasource.MusicDbManager
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * 数据迁移
 * 将音乐数据库中SD卡上的旧路径替换为新的存储路径
 * */
@ServiceAnno(Loader::class)
class EditDbMigrationService : Loader {
    /**
     * This is the prefix matched against stored paths: the external storage root, a separator,
     * then the old directory name. It is computed once, when the service is constructed.
     */
    val oldPathPrefix =
        Environment.getExternalStorageDirectory().path + File.separator + AppConfig.JALLARIX_OLD_DIR

    /**
     * This is the replacement prefix: the app's storage directory, a separator, then the current
     * directory name.
     */
    private val newPathPrefix = StorageDirUtils.getStorageDir(
        AppUtils.getApplication(),
        ""
    )?.absolutePath + File.separator + AppConfig.JALLARIX_DIR

    // Loader's load takes its continuation as the last argument.
    override fun load(continuation: Continuation<in Unit>): Any? =
        (suspend { migrate() }).startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Every entry is written back, including entries whose path was not changed.
     */
    suspend fun migrate() {
        val playList = MusicDbManager.getAll()
        playList.forEach {
            if (it != null) {
                // Null entries are skipped here but stay in the list passed to insertAll.
                it.localPath = checkAndReplaceStoragePath(it.localPath)
            }
        }
        MusicDbManager.insertAll(playList)
    }

    /**
     * 简单替换[oldPathPrefix]路径
     * */
    suspend fun checkAndReplaceStoragePath(path: String?): String? =
        withContext(Dispatchers.IO) {
            // Example: with oldPathPrefix "R/OLD", the path "R/OLD/a.mp3" becomes newPathPrefix +
            // "/a.mp3". A path such as "X/a.mp3" is returned unchanged.
            return@withContext if (isSdCardStorage(path)) {
                val newPath = replaceStoragePrefix(path)

                " DataMigrationFileUtils checkAndReplaceStoragePathSimple isSDCardStorage path = $path, newPath = $newPath"

                newPath
            } else
                path
        }

    suspend fun isSdCardStorage(path: String?): Boolean =
        withContext(Dispatchers.IO) {
            // Null and empty paths never count as matching, so they pass through unchanged.
            if (TextUtils.isEmpty(path)) {
                return@withContext false
            }

            " DataMigrationFileUtils isSDCardStorage path = $path , PATH_JALLARIX_OLD = $oldPathPrefix"

            return@withContext path!!.startsWith(
                oldPathPrefix
            )
        }

    /**
     * 替换[oldPathPrefix]路径
     * */
    fun replaceStoragePrefix(path: String?): String? {
        // replace swaps every occurrence of the old prefix, matching case exactly, not only the
        // leading one.
        return if (TextUtils.isEmpty(path))
            path
        else
            path!!.replace(
                oldPathPrefix,
                newPathPrefix,
                false
            )
    }
}
