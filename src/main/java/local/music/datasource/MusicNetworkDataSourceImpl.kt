/*
 * Fetches a paged audio list from the template API and records where downloaded audio files live,
 * keyed by their audio URL. getMusicList builds a JSON request, awaits the first response from the
 * Rx stream, and passes the data through handleMap, which drops short clips and attaches local
 * files that are already recorded. saveDownload, getByUrl and isExist all use MusicDbManager as
 * the URL-keyed store, and every database call runs on Dispatchers.IO.
 */
package local.music.datasource

import app.common.util.AppEnvironment
import com.velmetix.egm_editor.tab.music.bean.MusicAndSoundDTO
import com.velmetix.egm_editor.tab.music.bean.MusicAndSoundItemDTO
import com.velmetix.egm_editor.tab.music.db.MusicDB
import com.welvilio.veffecto.base.support.AppStateModel
import com.dordeno.mobile.platform.template.api.TemplateApiProxy
import com.dordeno.mobile.platform.template.api.model.AudioInfoClassListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class MusicNetworkDataSourceImpl : MusicRepository {

    // MusicRepository's methods take their continuation as the last argument.
    override fun fetchMusicList(musicCategory: String, page: Int, pageSize: Int, id: Int,
                                cb: Continuation<in MusicAndSoundDTO>): Any? =
        (suspend { getMusicList(musicCategory, page, pageSize, id) }).startCoroutineUninterceptedOrReturn(cb)

    /**
     * Starts saveDownload with the caller's continuation and returns either its result or the
     * suspension marker.
     */
    override fun uploadFile(localFilePath: String, info: File, cb: Continuation<in Unit>): Any? =
        (suspend { saveDownload(localFilePath, info) }).startCoroutineUninterceptedOrReturn(cb)

    suspend fun getMusicList(
        audioClassCode: String,
        audioType: Int,
        pageNum: Int,
        pageSize: Int
    ): MusicAndSoundDTO =
        withContext(Dispatchers.IO) {
            // Country code and language come from app-wide state, so the same query can return
            // different lists in different regions.
            val region = AppStateModel.getInstance().countryCode
            val language = AppEnvironment.getLanguage()

            val jsonObject = JSONObject()
                .put("countryCode", region)
                .put("lang", language)
                .put("audioClassCode", audioClassCode)
                .put("audioTypeModel", audioType)
                .put("pageNum", pageNum)
                .put("pageSize", pageSize)

            var total = 0
            var dataList: List<MusicAndSoundItemDTO> = emptyList()
            // firstOrError keeps only the first emission; a stream that completes empty makes
            // await throw, and API errors reach the caller unchanged.
            TemplateApiProxy.getAudioInfoClassList(jsonObject)
                .firstOrError()
                .await()
                .apply {
                    // total is the server's count, not dataList's size, which can be smaller after
                    // handleMap filters items out.
                    total = count
                    dataList = handleMap(data)
                }

            MusicAndSoundDTO(total, dataList)
        }

    suspend fun saveDownload(url: String, file: File): Unit =
        withContext(Dispatchers.IO) {
            // A missing file throws FileNotFoundException before any record is written.
            if (!file.exists()) {
                throw FileNotFoundException(file.path)
            }
            if (isExist(url).not()) {
                val musicDb = MusicDB()
                musicDb.url = url
                musicDb.localPath = file.path
                MusicDbManager.insert(musicDb)
            } else {
                // If the URL already has a record, it is deleted and inserted again with the new
                // path rather than updated in place; a null lookup here throws
                // NullPointerException.
                val db = getByUrl(url) ?: throw NullPointerException()
                db.localPath = file.path
                MusicDbManager.delete(db)
                MusicDbManager.insert(db)
            }
        }

    suspend fun getByUrl(url: String): MusicDB? =
        withContext(Dispatchers.IO) {
            MusicDbManager.findByUrl(url)
        }

    suspend fun handleMap(list: List<AudioInfoClassListResponse.Data>): List<MusicAndSoundItemDTO> =
        list
            .map { MusicAndSoundItemDTO(it) }
            .filter { it.audioDuration >= 500 }
            .onEach {
                // Each failure (no record, or a recorded file that is gone) is caught per item, so
                // one miss leaves that item undownloaded without failing the whole list.
                try {
                    val db = getByUrl(it.audioUrl) ?: throw NullPointerException()
                    val file = File(db.localPath)
                    if (!file.exists()) throw FileNotFoundException(file.path)
                    it.localFile = file
                    it.downloadState = MusicAndSoundItemDTO.STATE_DOWNLOAD_COMPLETE
                } catch (e: Exception) {
                    // the item stays without a local file
                }
            }


    suspend fun isExist(url: String): Boolean = withContext(Dispatchers.IO) {
        MusicDbManager.existsByUrl(url)
    }
}
