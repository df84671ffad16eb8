/*
 * A name and local path, with _id 0 and createTime now, by default.
 */
package com.velmetix.egm_editor.tab.music.bean

import androidx.annotation.Keep

@Keep
data class LocalMusicDB(
    val _id: Int = 0,
    val createTime: Long = System.currentTimeMillis(),
    val name: String, // 歌曲名字
    val localPath: String
)
