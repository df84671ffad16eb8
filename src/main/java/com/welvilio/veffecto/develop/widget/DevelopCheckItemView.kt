/*
 * A developer-settings row with an icon, label, optional tip and switch, kept in step with the
 * boolean the develop service publishes for key. It is filled from a DevelopGroupItemCheckBoxVO,
 * or from XML attributes when none is passed. Setting icon, content or tip writes into the bound
 * views, while setting key or defaultValue calls loadState to replace the subscription. Attaching
 * subscribes again and detaching drops it, so values only reach the row while it is attached.
 */
package com.welvilio.veffecto.develop.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.theme.ServiceLocator
import app.develop.view.SwitchItemBinding
import app.util2.AppUtils
import app.util2.ContextUtils
import app.util2.ScreenUtils
import com.welvilio.veffecto.develop.R
import com.welvilio.veffecto.develop.module.module.dev.bean.DevelopGroupItemCheckBoxVO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class DevelopCheckItemView(vo: DevelopGroupItemCheckBoxVO?= null, context: Context, attrs: AttributeSet?= null, defStyleAttr: Int = 0):
    LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(null, context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(null, context, attrs)

    /**
     * Holds at most the one subscription made by loadState; clear() rather than dispose() keeps
     * the container usable after a detach and reattach.
     */
    private val disposables = CompositeDisposable()

    /**
     * These initialise before init runs, and ObservableProperty does not call afterChange for a
     * starting value, so the views only change once init assigns a property.
     */
    private val keyProperty = KeyProperty(vo?.key?: "", this)
    private val iconProperty = IconProperty(ContextCompat.getDrawable(AppUtils.getApplication(), R.drawable.develop_config1)!!, this)
    private val contentProperty = ContentProperty("", this)
    private val tipProperty = TipProperty("", this)
    private val defaultValueProperty = DefaultValueProperty(vo?.def?: false, this)

    /**
     * Bound in init before any property is assigned, because the afterChange hooks and loadState
     * read it.
     */
    private lateinit var viewBinding: SwitchItemBinding

    /**
     * Read each time a value arrives, so a later assignment also changes the callback of the
     * running subscription.
     */
    var afterChangedAction: (Boolean) -> Unit= {}

    var key by keyProperty
    var icon by iconProperty
    var content by contentProperty
    var tip by tipProperty
    var defaultValue by defaultValueProperty

    /**
     * Subscribes again because onDetachedFromWindow cleared the previous subscription.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadState()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()

    }

    /**
     * Replaces any earlier subscription with one for the current key and defaultValue; each
     * emitted value sets the switch on the main thread, then runs afterChangedAction. An empty key
     * leaves the row with no subscription.
     */
    private fun loadState() {
        disposables.clear()
        if (key.isNotEmpty()) {
            ServiceLocator.getDevelopService()
                    .subscribeBehaviorBoolValue(key, defaultValue)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = {
                        viewBinding.sw.isChecked = it
                        afterChangedAction.invoke(it)
                    })
                    .addTo(disposables)
        }
    }

    /**
     * Inflates and binds first, then assigns properties whose hooks fire at once; with a key
     * present loadState runs once for key and again for defaultValue, and the second subscription
     * replaces the first.
     */
    init {
        ContextUtils.inflateLayout(context, R.layout.develop_check_item, this, true)
        viewBinding = SwitchItemBinding.bind(this)

        orientation = HORIZONTAL
        setPadding(
                ScreenUtils.dpToPxInt(24), ScreenUtils.dpToPxInt(14), ScreenUtils.dpToPxInt(24), ScreenUtils.dpToPxInt(14)
        )

        if (vo == null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DevelopCheckItemView)
            typedArray.getString(R.styleable.DevelopCheckItemView_developKey)?.let {
                key = it
            }
            typedArray.getString(R.styleable.DevelopCheckItemView_developText)?.let {
                content = it
            }
            typedArray.getDrawable(R.styleable.DevelopCheckItemView_developIcon)?.let {
                icon = it
            }
            // The fallback is the current defaultValue, which is false here because vo is null.
            defaultValue = typedArray.getBoolean(R.styleable.DevelopCheckItemView_developBoolDefault, defaultValue)
            typedArray.recycle()
        }
        else {
            key = vo.key
            // If no drawable comes back, the placeholder icon set at construction is kept.
            val icon = ContextCompat.getDrawable(AppUtils.getApplication(), vo.icon)
            if (icon != null) {
                this.icon = icon
            }
            content = vo.content
            tip = vo.tip
            defaultValue = vo.def
            afterChangedAction = vo.afterChangedAction
        }

        // A tap passes key to the develop service's remove, even when key is empty.
        setOnClickListener {
            ServiceLocator.getDevelopService().remove(key)
        }
    }

    /**
     * Key and defaultValue both shape the subscription, so their hooks call loadState;
     * ObservableProperty fires afterChange on every assignment, even of an equal value.
     */
    private class KeyProperty(initialValue: String, private val view: DevelopCheckItemView)
        : ObservableProperty<String>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            view.loadState()
        }
    }

    private class IconProperty(initialValue: Drawable, private val view: DevelopCheckItemView)
        : ObservableProperty<Drawable>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Drawable, newValue: Drawable) {
            view.viewBinding.icon.setImageDrawable(newValue)
        }
    }

    private class ContentProperty(initialValue: String, private val view: DevelopCheckItemView)
        : ObservableProperty<String>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            view.viewBinding.content.text = newValue
        }
    }

    private class TipProperty(initialValue: String, private val view: DevelopCheckItemView)
        : ObservableProperty<String>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            view.viewBinding.tip.text = newValue
            // An empty tip is hidden; the XML path never assigns tip, so there the tip view keeps
            // whatever the layout gives it.
            view.viewBinding.tip.visibility = if (newValue.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private class DefaultValueProperty(initialValue: Boolean, private val view: DevelopCheckItemView)
        : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            view.loadState()
        }
    }


}
