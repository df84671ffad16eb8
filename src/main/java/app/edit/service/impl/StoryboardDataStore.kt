/*
 * Keeps per-clip int and boolean settings as one JSON object, stored as UTF-8 bytes in property
 * 12296 of a storyboard clip. A clip index of -1 means the storyboard's dataClip. Each setter
 * reads the object, puts one key and writes the whole object back. Each getter returns null when
 * the key is missing or reading fails, and all exceptions are swallowed.
 */
package app.edit.service.impl

import app.engine.service2.StoryboardParamOps
import com.xiaojinzi.component.anno.ServiceAnno
import org.json.JSONObject
import jallarix.engine.clip.QUserData
import jallarix.engine.storyboard.QStoryboard

@ServiceAnno(StoryboardParamOps::class)
internal class StoryboardDataStore : StoryboardParamOps {
    override fun setIntParam(
        qStoryboard: QStoryboard,
        clipIndex: Int,
        key: String,
        value: Int
    ) {
        try {
            val json: JSONObject = readClipJson(qStoryboard, clipIndex)
            json.put(key, value)
            writeClipJson(qStoryboard, clipIndex, json)
        } catch (e: Exception) {
        }
    }

    /**
     * Here null means the key is absent or unreadable. A present value that is not a boolean or a
     * "true"/"false" string gives false.
     */
    override fun getBoolParam(
        qStoryboard: QStoryboard,
        clipIndex: Int,
        key: String
    ): Boolean? = try {
        val json: JSONObject = readClipJson(qStoryboard, clipIndex)
        if (json.hasKey(key)) json.optBoolean(key) else null
    } catch (e: Exception) {
        null
    }

    /**
     * A value that getInt cannot convert throws, is caught, and gives null, the same as a missing
     * key.
     */
    override fun getIntParam(qStoryboard: QStoryboard, clipIndex: Int, key: String): Int? {
        return try {
            val json: JSONObject = readClipJson(qStoryboard, clipIndex)
            if (json.hasKey(key)) json.getInt(key) else null
        } catch (e: Exception) {
            null
        }
    }

    override fun setBoolParam(
        qStoryboard: QStoryboard,
        clipIndex: Int,
        key: String,
        value: Boolean
    ) {
        try {
            val json: JSONObject = readClipJson(qStoryboard, clipIndex)
            json.put(key, value)
            writeClipJson(qStoryboard, clipIndex, json)
        } catch (e: Exception) {
        }
    }

    /**
     * -1 selects dataClip, and any other index goes to getClip. A failed lookup or bad data gives
     * an empty object, which the next write then overwrites.
     */
    fun readClipJson(projectService: QStoryboard, clipIndex: Int): JSONObject {
        return try {
            val prop: Any? = if (clipIndex != -1) {
                projectService.getClip(clipIndex).getProperty(12296)
            } else {
                projectService.dataClip.getProperty(12296)
            }
            when (prop) {
                null -> JSONObject()
                is QUserData -> {
                    val data = prop.userData
                    if (data == null) JSONObject() else
                        JSONObject(String(data,Charsets.UTF_8))
                }
                else -> JSONObject()
            }
        } catch (e: Exception) {
            JSONObject()
        }
    }

    /**
     * A missing key and an explicit JSON null both count as absent.
     */
    fun JSONObject.hasKey(key: String)= !isNull(key)

    /**
     * Must pick the same clip as readClipJson for the same index, so that a read-modify-write
     * returns to the clip it came from.
     */
    fun writeClipJson(projectService: QStoryboard, clipIndex: Int, json: JSONObject) {
        try {
            projectService.run {
                QUserData().apply {
                    userData = json.toString().toByteArray(Charsets.UTF_8)
                }.let { data ->
                    if (clipIndex == -1) {
                        dataClip
                    } else {
                        getClip(clipIndex)
                    }.setProperty(12296, data)
                }
            }
        } catch (e: Exception) {
        }
    }
}
