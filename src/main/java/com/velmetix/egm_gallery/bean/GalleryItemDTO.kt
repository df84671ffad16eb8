/*
 * One gallery entry that may point at a remote url. Calling init checks the media cache, and a
 * cached file fills localPath and duration and marks the entry completed.
 */
package com.velmetix.egm_gallery.bean

import androidx.annotation.Keep

import com.elnerex.mediasourcelib.enums.MediaType

import app.media.cache.MediaCache
import app.core.common.util.media.MediaDurationProbe

@Keep
class GalleryItemDTO(
    val mediaType: MediaType,
    var localPath: String? = null,
    val url: String? = null,
    var downloadState: DownloadState = DownloadState.Completed,
    val previewImageUrl: String? = null,
    val isRecommendVideo: Boolean = false,
    val label: String? = null,
    var duration: Long = 0L,
    var selectIndex: Int = -1,
    val isLoaded: Boolean = false,
    val name: String? = null,
) {

    /**
     * If no cached file exists for url, nothing changes: localPath, duration and downloadState
     * keep their constructor values.
     */
    suspend fun init() {
        val sourceUrl = url
        val file = MediaCache.getCacheFile(sourceUrl)
        if (file.exists()) {
            localPath = file.path
            duration = MediaDurationProbe.getDuration(localPath).toInt().toLong()
            downloadState = DownloadState.Completed
            return
        }
    }
}
