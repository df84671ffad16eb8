/*
 * Holds one gallery media entry: its type, optional path and duration, plus a mutable selectIndex
 * that defaults to -1.
 */
package com.velmetix.egm_gallery.bean

import androidx.annotation.Keep
import com.elnerex.mediasourcelib.enums.MediaType
import com.elnerex.mediasourcelib.model.ExtMediaItem

@Keep
data class GalleryBeanVO constructor(
    val type: MediaType,
    val path: String? = null,
    val duration: Long,
    var selectIndex: Int = -1,
) {

    /**
     * Builds the entry from an ExtMediaItem, taking its mediaType, path and duration, so
     * selectIndex keeps its default of -1.
     */
    constructor(target: ExtMediaItem) : this(
        type = target.mediaType,
        path = target.path,
        duration = target.duration,
    )
}
