/*
 * Implements MusicMapper as a registered service that reads and writes local music records through
 * the musicDao of LocalMusicDbHolder's database. The interface methods start private suspend
 * functions with the caller's continuation, returning either the result or the suspension marker.
 * Lookups are keyed by local path and converted to MusicDTO; saves wrap the DTO in a MusicDB1 and
 * hand it to syncAll.
 */
package local.music.datasource

import app.music.MusicMapper
import app.music.dao.LocalMusicDbHolder
import app.music.dao.MusicLocalSync
import com.velmetix.egm_editor.tab.music.bean.MusicDB1
import com.dordeno.jallarix.base.bean.music.MusicDTO
import com.xiaojinzi.component.anno.ServiceAnno
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@ServiceAnno(MusicMapper::class)
class MusicStorageServiceImpl : MusicMapper {

    /**
     * The DAO is fetched on first use, not when the service is constructed.
     */
    private val dao: MusicLocalSync by lazy {
        LocalMusicDbHolder.database.musicDao
    }

    // MusicMapper's methods take their continuation as the last argument.
    override fun findMusic(key: String, continuation: Continuation<in MusicDTO?>): Any? =
        (suspend { findByLocalPath(key) }).startCoroutineUninterceptedOrReturn(continuation)

    override fun saveMusic(musicDTO: MusicDTO, continuation: Continuation<in Unit>): Any? =
        (suspend { saveOrUpdate(musicDTO) }).startCoroutineUninterceptedOrReturn(continuation)

    /**
     * 根据本地路径查询
     */
    private suspend fun findByLocalPath(localPath: String): MusicDTO? = withContext(Dispatchers.IO) {
        // Returns null when no row matches the path.
        dao.findByLocalPath(localPath)?.toMusicDTO()
    }

    /**
     * 保存或更新本地音乐记录
     */
    private suspend fun saveOrUpdate(musicDto: MusicDTO) {
        // This check runs on the caller's dispatcher before the switch to IO; a missing file
        // throws and nothing is written.
        if (!musicDto.localFile.exists()) {
            throw Exception("localFile is not exist")
        }
        withContext(Dispatchers.IO) {
            // One record is passed to syncAll as a single-element list.
            dao.syncAll(listOf(MusicDB1(musicDto)))
        }
    }
}
