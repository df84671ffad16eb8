/*
 * A FrameLayout that hands out the BottomSheetBehavior attached to itself, so callers can drive it
 * as a bottom sheet.
 */
package com.velmetix.egm_editor.tab

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.util2.ScreenUtils

class FrameLayoutExtend @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The converted value is not used.
        ScreenUtils.dpToPxInt(44)
    }

    /**
     * Lazy, so the lookup waits until the view has CoordinatorLayout params; from() throws if they
     * are missing or hold no BottomSheetBehavior.
     */
    private val bottomSheetBehavior by lazy { BottomSheetBehavior.from<FrameLayout>(this) }

    fun getBehavior(): BottomSheetBehavior<FrameLayout> = bottomSheetBehavior

}
