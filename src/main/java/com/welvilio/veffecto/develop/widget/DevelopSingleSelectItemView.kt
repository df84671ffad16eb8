/*
 * A horizontal settings row that shows an icon, a label, an optional tip and the text of the
 * option matching a stored integer, and opens a menu to pick another option. It is filled from a
 * DevelopGroupItemSingleSelectVO when one is given, otherwise from XML attributes. Setting key or
 * defaultValue restarts the subscription to the develop service's value for that key. Attaching to
 * a window subscribes again and detaching clears it. A pick is written straight to the develop
 * service for XML-built rows, or passed to the view model for VO-built rows.
 */
package com.welvilio.veffecto.develop.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.analytics2.getFragmentActivity
import app.base.dialog.MenuDialog
import app.develop.view.SelectValueItemBinding
import app.theme.ServiceLocator
import app.util2.AppUtils
import app.util2.ContextUtils
import app.util2.ScreenUtils
import com.welvilio.veffecto.develop.R
import com.welvilio.veffecto.develop.module.module.dev.bean.DevelopGroupItemSingleSelectVO
import com.welvilio.veffecto.develop.module.module.dev.bean.IntOptionVO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlin.properties.Delegates

class DevelopSingleSelectItemView(
    vo: DevelopGroupItemSingleSelectVO? = null, options: List<IntOptionVO> = vo?.options ?: listOf(),
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Scoped to the FragmentActivity found from the context, so every row in that activity shares
     * one instance; the !! throws if no activity is found.
     */
    private val viewModel = ViewModelProvider(
        context.getFragmentActivity()!!
    )[DevelopSingleSelectViewModel::class.java]

    constructor(context: Context) : this(null, context = context)

    constructor(context: Context, attrs: AttributeSet?) : this(null, context = context, attrs = attrs)

    private val disposables = CompositeDisposable()

    private lateinit var viewBinding: SelectValueItemBinding

    var options: List<IntOptionVO> = options

    /**
     * Each assignment, even of the same string, restarts the subscription through subscribeValue.
     */
    var key: String by Delegates.observable("") { _, _, _ -> subscribeValue() }

    var icon: Drawable by Delegates.observable(
        ContextCompat.getDrawable(
            AppUtils.getApplication(), R.drawable.develop_config1
        )!!
    ) { _, _, v ->
        viewBinding.icon.setImageDrawable(v)
    }

    var content: String? by Delegates.observable(null) { _, _, v ->
        viewBinding.content.text = v
    }

    var tip: String? by Delegates.observable(null) { _, _, v ->
        viewBinding.tip.text = v
        // Hidden for both null and empty text.
        viewBinding.tip.visibility = if (v.isNullOrEmpty().not()) View.VISIBLE else View.GONE
    }

    /**
     * The empty callback means this is only stored and later passed to handleSelect.
     */
    var needReboot: Boolean by Delegates.observable(vo?.needReboot ?: false) {_, _, _ ->
    }

    /**
     * Stays -1 when there is neither a VO nor an XML default.
     */
    private var defaultValue: Int by Delegates.observable(vo?.def ?: -1) { _, _, _ ->
        subscribeValue()
    }

    init {
        ContextUtils.inflateLayout(context, R.layout.develop_single_select_item, this, true)
        // Must run before any observable property is assigned, since their callbacks write into
        // the binding; initial values do not fire callbacks.
        viewBinding = SelectValueItemBinding.bind(this)
        orientation = HORIZONTAL
        setPadding(
            ScreenUtils.dpToPxInt(24),
            ScreenUtils.dpToPxInt(14),
            ScreenUtils.dpToPxInt(24),
            ScreenUtils.dpToPxInt(14)
        )
        if (vo == null) {
            context.obtainStyledAttributes(attrs, R.styleable.DevelopSingleSelectItemView).apply {
                getString(R.styleable.DevelopSingleSelectItemView_developKey)?.let {
                    key = it
                }
                getString(R.styleable.DevelopSingleSelectItemView_developText)?.let {
                    content = it
                }
                getDrawable(R.styleable.DevelopSingleSelectItemView_developIcon)?.let {
                    icon = it
                }
                // Falls back to the current value, which is -1 in this branch because vo is null.
                defaultValue = getInt(
                    R.styleable.DevelopSingleSelectItemView_developIntDefault,
                    defaultValue
                )
            }.recycle()
        } else {
            key = vo.key
            ContextCompat.getDrawable(AppUtils.getApplication(), vo.icon)?.let {
                icon = it
            }
            content = vo.content
            tip = vo.tip
            needReboot = vo.needReboot
            defaultValue = vo.def
        }

        setOnClickListener {
            // Menu positions match indices in options, which is read at click time, so a later
            // reassignment is honoured.
            val menu = this.options.map {
                it.text
            }
            MenuDialog(context, menu, object : MenuDialog.OnItemClickListener {
                override fun onItemSelected(position: Int) {
                    val selected = this@DevelopSingleSelectItemView.options[position].value
                    // vo is the constructor argument captured by this listener, so the branch is
                    // fixed when the view is built.
                    if (vo == null) {
                        ServiceLocator.getDevelopService().putInt(key, selected)
                    } else {
                        viewModel.handleSelect(key, selected, needReboot)
                    }
                }
            }).show()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeValue()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear rather than dispose keeps the composite usable, so subscribeValue can add to it
        // after reattaching.
        disposables.clear()
    }

    // Shows the name of the option that matches the stored value for the key.
    fun subscribeValue() {
        // Drops any earlier subscription so only one stream updates the label; an empty key leaves
        // nothing subscribed.
        disposables.clear()
        if (key.isEmpty()) {
            return
        }
        ServiceLocator.getDevelopService()
            .subscribeBehaviorIntValue(key, defaultValue)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // With no matching option the label keeps its previous text, e.g. stored value 2
                // against options 0 and 1.
                options.firstOrNull { op -> op.value == it }?.let {
                    viewBinding.selectValue.text = it.text
                }
            }
            .addTo(disposables)
    }
}
