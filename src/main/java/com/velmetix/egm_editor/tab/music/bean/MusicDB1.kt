/*
 * Holds a MusicDTO's fields in flat form: the music type as an Int categoryCode and the local file
 * as a path string.
 */
package com.velmetix.egm_editor.tab.music.bean

import androidx.annotation.Keep
import com.dordeno.jallarix.base.bean.music.MusicDTO
import music.convert.MusicConvertKt
import java.io.File

@Keep
data class MusicDB1(
    val _id: Int = 0,
    val createTime: Long = System.currentTimeMillis(),

    val categoryCode: Int,
    val audioUrl: String?,
    val coverUrl: String?,
    val musician: String?,
    val audioInfoId: String?,
    val name: String?,

    val localPath: String
) {
    /**
     * _id and createTime are not passed, so they take 0 and the current time.
     */
    constructor(target: MusicDTO) : this(
        categoryCode = target.musicType.toDBInt(),

        audioUrl = target.audioUrl,
        coverUrl = target.coverUrl,
        musician = target.musician,
        audioInfoId = target.audioInfoId,
        name = target.name,
        localPath = target.localFile.path
    )

    /**
     * categoryCode is mapped back through MusicConvertKt, and localPath becomes a new File. _id
     * and createTime are dropped.
     */
    fun toMusicDTO() = MusicDTO(
        musicType = MusicConvertKt.toMusicType(categoryCode),
        audioUrl = audioUrl,
        coverUrl = coverUrl,
        name = name,
        musician = musician,
        audioInfoId = audioInfoId,
        localFile = File(localPath)
    )
}
