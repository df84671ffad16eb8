package com.dordeno.jallarix.base.bean.music

import androidx.annotation.Keep
import java.io.File

/** A music track as the music store and the export keep it: its kind, where it came from and its local file. */
@Keep
data class MusicDTO(
    val musicType: MusicType,
    val audioUrl: String?,
    val coverUrl: String?,
    val name: String?,
    val musician: String?,
    val audioInfoId: String?,
    val localFile: File
)
