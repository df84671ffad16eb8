/*
 * Builds one vertical section of the developer screen from a DevelopGroupVO: a title header, then
 * one row view per item, with split lines between rows. Each item becomes a view chosen by its
 * runtime type, and items that match no branch are dropped. Every row view is created before any
 * is added.
 */
package com.welvilio.veffecto.develop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import app.develop.view.TitleBinding
import app.util2.ContextUtils
import app.util2.ScreenUtils
import com.welvilio.veffecto.develop.R
import com.welvilio.veffecto.develop.module.module.dev.bean.BusinessGroupItemCheckBoxVO
import com.welvilio.veffecto.develop.module.module.dev.bean.DevelopActionGroupItemVO
import com.welvilio.veffecto.develop.module.module.dev.bean.DevelopGroupItemCheckBoxVO
import com.welvilio.veffecto.develop.module.module.dev.bean.DevelopGroupItemSingleSelectVO
import com.welvilio.veffecto.develop.module.module.dev.bean.DevelopGroupVO
import com.welvilio.veffecto.develop.module.module.dev.bean.DevelopStateGroupItemVO

class DevelopGroupView(group: DevelopGroupVO, context: Context, attrs: AttributeSet?= null, defStyleAttr: Int = 0):
    LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL

        ContextUtils.inflateLayout(context, R.layout.develop_group_item, this, true)
        val viewBinding = TitleBinding.bind(this)
        val title = group.title
        // A null or empty title hides the whole header area.
        if (title.isNullOrEmpty()) {
            viewBinding.titleContent.visibility = View.GONE
        }
        else {
            viewBinding.titleContent.visibility = View.VISIBLE
            viewBinding.title.text = group.title
        }

        // Branches are tested in order, so an item matching more than one type gets the view of
        // the first matching branch; mapNotNull builds the full list eagerly.
        fun subViews(): Iterable<ViewGroup> {
            return group.itemList.mapNotNull {
                when (it) {
                    is DevelopStateGroupItemVO -> {
                        DevelopStateView(it, context, null, 0)
                    }
                    is DevelopActionGroupItemVO -> {
                        DevelopActionView(it, context, null, 0)
                    }
                    is BusinessGroupItemCheckBoxVO -> {
                        BusinessCheckItemView(it, context)
                    }
                    is DevelopGroupItemCheckBoxVO -> {
                        DevelopCheckItemView(it, context)
                    }
                    is DevelopGroupItemSingleSelectVO -> {
                        DevelopSingleSelectItemView(it, it.options, context, null, 0)
                    }
                    else -> null
                }
            }
        }

        // A split line goes before every row except the first, so n rows get n - 1 lines; three
        // rows are laid out as row, line, row, line, row below the header.
        subViews().forEachIndexed { index, viewGroup ->
            if (index != 0) {
                val splitLine = DevelopSplitLine(context)
                // The line is added before its params are edited because updateLayoutParams needs
                // non-null layoutParams, which addView supplies as LinearLayout params; those
                // extend MarginLayoutParams, so the cast holds.
                addView(splitLine)
                splitLine.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.marginStart = ScreenUtils.dpToPxInt(24)
                    this.marginEnd = ScreenUtils.dpToPxInt(24)
                }
            }

            addView(viewGroup)
        }
    }
}
