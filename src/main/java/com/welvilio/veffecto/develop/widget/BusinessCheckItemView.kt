/*
 * A horizontal row that shows an icon, a text and a switch, filled from an optional checkbox item.
 * The init block inflates and binds the layout, then assigns the item's icon and content, whose
 * observable delegates push each value into the bound views. While the row is attached, the switch
 * follows the item's Boolean stream, and detaching drops that subscription. Clicks run the item's
 * clickAction.
 */
package com.welvilio.veffecto.develop.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import app.util2.AppUtils
import app.util2.ContextUtils
import app.util2.ScreenUtils

import com.welvilio.veffecto.develop.R
import app.develop.view.SwitchItemBinding
import com.welvilio.veffecto.develop.module.module.dev.bean.BusinessGroupItemCheckBoxVO

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlin.properties.Delegates

class BusinessCheckItemView @JvmOverloads constructor(
    private val checkBoxItem: BusinessGroupItemCheckBoxVO? = null,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val disposables = CompositeDisposable()

    /**
     * The default drawable is only the starting value. The observer runs on later assignments, so
     * building this delegate never touches viewBinding.
     */
    private var icon: Drawable by Delegates.observable(
        ContextCompat.getDrawable(
            AppUtils.getApplication(),
            R.drawable.develop_config1
        )!!
    ) { _, _, drawable ->
        viewBinding.icon.setImageDrawable(drawable)
    }
    var content: String by Delegates.observable("") { _, _, newContent ->
        viewBinding.content.text = newContent
    }

    /**
     * This must be bound in init before icon or content are assigned, or their observers would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: SwitchItemBinding

    init {
        ContextUtils.inflateLayout(context, R.layout.develop_check_item, this, true)
        viewBinding = SwitchItemBinding.bind(this)

        orientation = HORIZONTAL
        setPadding(
            ScreenUtils.dpToPxInt(24),
            ScreenUtils.dpToPxInt(14),
            ScreenUtils.dpToPxInt(24),
            ScreenUtils.dpToPxInt(14)
        )

        if (checkBoxItem != null) {
            // If the resource lookup returns null, the default icon stays.
            ContextCompat.getDrawable(AppUtils.getApplication(), checkBoxItem.icon)?.let {
                icon = it
            }
            content = checkBoxItem.content
        }

        setOnClickListener {
            checkBoxItem?.clickAction?.invoke()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeCheckState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear rather than dispose keeps the container usable, so the next attach can add a new
        // subscription.
        disposables.clear()
    }

    fun subscribeCheckState() {
        // release subscriptions left from an earlier attach
        disposables.clear()

        // With no item, nothing subscribes and the switch keeps its inflated state.
        val checkboxItem = checkBoxItem ?: return

        // observeOn moves each emission to the main thread, because the switch may only be changed
        // there.
        checkboxItem.observableCallable.invoke()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { result ->
                viewBinding.sw.isChecked = result
            }).addTo(disposables)
    }

}
