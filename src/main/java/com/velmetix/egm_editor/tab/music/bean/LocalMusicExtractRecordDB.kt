/*
 * Holds refreshDay; createTime defaults to construction time in epoch milliseconds.
 */
package com.velmetix.egm_editor.tab.music.bean

import androidx.annotation.Keep

@Keep
data class LocalMusicExtractRecordDB(
    val _id: Int = 0,
    val createTime: Long = System.currentTimeMillis(),
    val refreshDay: String // 当天的日期
)
