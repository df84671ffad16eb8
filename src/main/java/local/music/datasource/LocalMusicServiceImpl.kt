/*
 * Imports audio files by copying them into a private folder and saving their name and path in a
 * local database, and separately records which calendar days an extraction refresh happened. Each
 * MusicDataSource override hands its continuation to bridge, which starts the matching suspend
 * worker. The workers move database and disk work onto Dispatchers.IO. Day records are keyed by
 * the current date formatted as yyyy-MM-dd, so saving, checking and deleting them always target
 * the day on which each call runs.
 */
package local.music.datasource

import app.core.common.util.media.MediaDurationProbe
import app.music.LocalFileItem
import app.music.MusicDataSource
import app.util2.AppUtils
import com.velmetix.egm_editor.tab.music.bean.LocalMusicDB
import com.velmetix.egm_editor.tab.music.bean.LocalMusicExtractRecordDB
import app.music.dao.LocalMusicDbHolder
import app.country.AppConfig
import com.welvilio.veffecto.base.service.edit.LocalMusicErrorCode
import com.welvilio.veffecto.base.service.edit.LocalMusicException
import com.xiaojinzi.component.anno.ServiceAnno
import io.reactivex.Observable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Registers this class with the component library as the implementation of MusicDataSource.
 */
@ServiceAnno(MusicDataSource::class)
class LocalMusicServiceImpl : MusicDataSource {

    // The same folder as MusicSoundViewModel.audioDir, named here so the service does not wait on
    // the music tab's view model.
    private val musicDir = File("${AppConfig.getInstance().rootPath}Templates/.audio/")

    /**
     * Lazy, so the database is only reached when a DAO is first used, not when the service is
     * built.
     */
    private val musicDaoLazy = lazy { LocalMusicDbHolder.database.localMusicDao }

    private val recordDaoLazy = lazy { LocalMusicDbHolder.database.extractRecordDao }

    private val musicDao get() = musicDaoLazy.value

    private val recordDao get() = recordDaoLazy.value

    // MusicDataSource's methods take their continuation as the last argument; each runs the
    // suspending function of this class that does the work.
    override fun clearCache(continuation: Continuation<in Unit>): Any? = bridge(continuation) { clearAllMusic() }

    override fun countTracks(continuation: Continuation<in Int>): Any? = bridge(continuation) { getMusicTotalCount() }

    override fun importFile(file: File, name: String, continuation: Continuation<in Unit>): Any? =
        bridge(continuation) { insertMusic(file, name) }

    /**
     * Despite its name, this deletes every refresh record and loads no tracks.
     */
    override fun loadTrackList(continuation: Continuation<in Unit>): Any? = bridge(continuation) { cleanAllMusicRefreshRecord() }

    override fun isAvailable(continuation: Continuation<in Boolean>): Any? =
        bridge(continuation) { isTodayRefreshedMusicExtractTimes() }

    override fun pageTracks(page: Int, pageSize: Int, continuation: Continuation<in List<LocalFileItem>>): Any? =
        bridge(continuation) { getMusicListDescOrderByCreateTime(page, pageSize) }

    override fun scanLocal(continuation: Continuation<in Unit>): Any? = bridge(continuation) { saveRefreshTodayMusicRecord() }

    override fun syncTracks(continuation: Continuation<in Unit>): Any? = bridge(continuation) { deleteMusicTodayRefreshRecord() }

    /**
     * Runs block on the caller's thread until it first suspends; returns the value directly if it
     * finishes, otherwise the suspension marker, with the result later sent to continuation.
     * Exceptions thrown before any suspension reach the caller directly.
     */
    private fun <T> bridge(continuation: Continuation<in T>, block: suspend () -> T): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Emits whatever the music DAO reports as its count, not an import percentage.
     */
    override fun observeProgress(): Observable<Int> {
        return musicDao.observeCount()
    }

    suspend fun cleanAllMusicRefreshRecord() = withContext(Dispatchers.IO) {
        recordDao.deleteAll()
        Unit
    }

    suspend fun insertMusic(srcFile: File, name: String) {
        withContext(Dispatchers.IO) {
            ensureMusicDir()
            if (!srcFile.exists()) {
                throw LocalMusicException(LocalMusicErrorCode.TargetFileNotFound, null, FileNotFoundException(srcFile.path))
            }
            // The random UUID prefix keeps two imports with the same file name from overwriting
            // each other, even though copyTo is allowed to overwrite.
            val targetFile = File(musicDir, AppUtils.randomUuid() + srcFile.name)
            srcFile.copyTo(targetFile, true)
            // The row points at the copy, so later changes to srcFile do not affect the stored
            // track.
            musicDao.insert(LocalMusicDB(name = name, localPath = targetFile.path))
            Unit
        }
    }

    suspend fun clearAllMusic() {
        withContext(Dispatchers.IO) {
            // Each row goes through doDelete, so its copied file is removed along with it.
            musicDao.getAll().forEach {
                doDelete(it)
            }
        }
    }

    suspend fun saveRefreshTodayMusicRecord() {
        withContext(Dispatchers.IO) {
            // Uses the device's default time zone, so the day can change across midnight between
            // calls.
            val day = SimpleDateFormat("yyyy-MM-dd").format(Date())
            recordDao.insert(LocalMusicExtractRecordDB(refreshDay = day))
            Unit
        }
    }

    suspend fun isTodayRefreshedMusicExtractTimes(): Boolean {
        return withContext(Dispatchers.IO) {
            val day = SimpleDateFormat("yyyy-MM-dd").format(Date())
            // Stays true from saveRefreshTodayMusicRecord until today's records are deleted by
            // deleteMusicTodayRefreshRecord or cleanAllMusicRefreshRecord.
            recordDao.getByRefreshDay(day).isNotEmpty()
        }
    }

    suspend fun getMusicTotalCount(): Int {
        return withContext(Dispatchers.IO) {
            musicDao.count()
        }
    }

    suspend fun deleteMusicTodayRefreshRecord() {
        withContext(Dispatchers.IO) {
            val day = SimpleDateFormat("yyyy-MM-dd").format(Date())
            recordDao.deleteByRefreshDay(day)
        }
    }

    suspend fun getMusicListDescOrderByCreateTime(page: Int, pageSize: Int): List<LocalFileItem> {
        return withContext(Dispatchers.IO) {
            // page is 1-based; entries whose file is gone are left out
            musicDao.getPage((page - 1) * pageSize, pageSize).map { convert(it) }.filter { it.localFile.exists() }
        }
    }

    private fun ensureMusicDir() {
        // If a plain file sits at this path, mkdirs fails and the CreateFolderFail error is
        // thrown.
        if (!musicDir.isDirectory || !musicDir.exists()) {
            if (!musicDir.mkdirs()) {
                throw LocalMusicException(LocalMusicErrorCode.CreateFolderFail, null, null)
            }
        }
    }

    suspend fun convert(db: LocalMusicDB): LocalFileItem {
        val file = File(db.localPath)
        // Probes the file's duration for each item, and the result is truncated to Int.
        return LocalFileItem(db._id, db.name, file, MediaDurationProbe.getDuration(file.path).toInt())
    }

    suspend fun doDelete(db: LocalMusicDB) {
        withContext(Dispatchers.IO) {
            // The row is deleted first, then the file is removed if it still exists. convert is
            // called here only to get the File, though it also probes the duration.
            musicDao.delete(db)
            val item = convert(db)
            if (item.localFile.exists()) {
                item.localFile.delete()
            }
        }
    }
}
