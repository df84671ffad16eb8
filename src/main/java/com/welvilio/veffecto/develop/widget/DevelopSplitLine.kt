package com.welvilio.veffecto.develop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.welvilio.veffecto.develop.R

/**
 * The thin line DevelopGroupView puts between two rows of a group.
 */
class DevelopSplitLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.develop_split_line))
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
    }
}
