/*
 * One gallery folder entry. When built from a MediaGroupItem, it takes the first item's path (null
 * for an empty group) and starts unselected.
 */
package com.velmetix.egm_gallery.bean

import androidx.annotation.Keep

import com.elnerex.mediasourcelib.model.MediaGroupItem

@Keep
data class GalleryDirBeanVO(
    val isSystem: Boolean = false,
    val path: String? = null,
    val name: String? = "",
    var isSelected: Boolean = false,
) {
    constructor(target: MediaGroupItem) : this(
        target.isSystem,
        target.mediaItemList.firstOrNull()?.path,
        target.strGroupDisplayName,
        false,
    )
}
