/*
 * Builds a row view for one DevelopStateGroupItemVO, showing its icon, its content text and a live
 * state string. The three display properties are observable delegates, and each assignment pushes
 * the new value into the inflated binding. The state string comes from an Rx observable supplied
 * by the item. It is subscribed on attach and dropped on detach.
 */
package com.welvilio.veffecto.develop.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.util2.AppUtils
import app.util2.ContextUtils
import com.welvilio.veffecto.develop.R
import app.develop.view.StateItemBinding
import com.welvilio.veffecto.develop.module.module.dev.bean.DevelopStateGroupItemVO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlin.properties.Delegates

class DevelopStateView(
    val item: DevelopStateGroupItemVO,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated lazily on first access. The property writes in init trigger it before the root is
     * added to this layout.
     */
    private val viewBinding: StateItemBinding by lazy {
        StateItemBinding.inflate(ContextUtils.getInflater(context))
    }
    private val disposables = CompositeDisposable()

    /**
     * If the item's drawable cannot be loaded, init skips the assignment. The observer then never
     * fires, and the image view keeps its layout default rather than this fallback.
     */
    var icon: Drawable by Delegates.observable(ContextCompat.getDrawable(
        AppUtils.getApplication(),
        R.drawable.develop_config1
    )!!) { _,_,newValue ->
        viewBinding.icon.setImageDrawable(newValue)
    }

    private var stateContent: String by Delegates.observable("") { _,_,newValue ->
        viewBinding.tvState.text = newValue
    }

    var content: String by Delegates.observable("") { _,_,newValue ->
        viewBinding.content.text = newValue
    }

    init {
        ContextCompat.getDrawable(AppUtils.getApplication(), item.icon)?.run { icon = this }
        content = item.content
        // The observable delegate fires on every set, even with an unchanged value, so this blanks
        // tvState until the first emission arrives.
        stateContent = ""
        addView(viewBinding.root)
    }

    fun bindStateContent() {
        // Clearing first keeps at most one live subscription across repeated calls. If the
        // callable returns null, the safe calls skip subscribing and the label keeps its last
        // text.
        disposables.clear()
        item.stateContentObservableCallable.invoke()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeBy { stateContent = it }
            ?.addTo(disposables)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindStateContent()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear() rather than dispose() leaves the CompositeDisposable reusable, so the next
        // attach can subscribe again.
        disposables.clear()
    }
}
