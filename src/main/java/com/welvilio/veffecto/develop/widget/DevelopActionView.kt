/*
 * A FrameLayout row for one developer action item that shows its icon, label, tip and a live
 * current value, and runs the item's suspend action when clicked. Init copies the item's fields
 * into observable properties whose observers write to the inflated binding. Attaching to a window
 * calls reBind, which sets the click handler and subscribes to the item's current-value stream.
 * Detaching clears that subscription.
 */
package com.welvilio.veffecto.develop.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.util2.AppUtils
import app.util2.ContextUtils
import app.base.ToastUtils
import app.base.dialog.LoadingDialog
import app.analytics2.getFragmentActivity
import com.welvilio.veffecto.develop.R
import app.develop.view.ActionItemBinding
import com.welvilio.veffecto.develop.module.module.dev.bean.DevelopActionGroupItemVO
import com.xiaojinzi.component.support.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * With a null item the texts stay empty, a click does nothing because action stays null, and
 * reBind subscribes to nothing.
 */
class DevelopActionView(
    val item: DevelopActionGroupItemVO? = null,
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :FrameLayout(context, attrs, defStyle){

    constructor(context: Context) : this(null, context = context)

    /**
     * Holds at most the one current-value subscription, because reBind and detach both clear it
     * first.
     */
    private val disposables = CompositeDisposable()

    // the binding is inflated reflectively through its static inflate method
    private val viewBinding: ActionItemBinding by lazy {
        val inflater = ContextUtils.getInflater(context)
        ActionItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as ActionItemBinding
    }

    private val loadingDialog = LoadingDialog(context)

    /**
     * The observer runs only when a value is assigned, so the default drawable reaches the image
     * view only if something assigns it.
     */
    var icon: Drawable by Delegates
        .observable(ContextCompat.getDrawable(AppUtils.getApplication(), R.drawable.develop_config1)!!) { _, _, newValue ->
            viewBinding.icon.setImageDrawable(newValue)
        }

    /**
     * An empty value hides the view: a stream value of "" hides it, and "abc" shows it with that
     * text.
     */
    private var currentContent: String by Delegates
        .observable("") { _, _, newValue ->
            viewBinding.currentContent.isVisible = !newValue.isNullOrEmpty()
            viewBinding.currentContent.text = newValue
        }

    var content: String by Delegates.observable("") { _, _, newValue ->
        viewBinding.content.text = newValue
    }

    var tip: String by Delegates.observable("") { _, _, newValue ->
        viewBinding.tip.isVisible = !newValue.isNullOrEmpty()
        viewBinding.tip.text = newValue
    }

    /**
     * Copied from the item in init. While it is null, clicks return at once.
     */
    private var action: (suspend () -> Unit)? = null

    fun reBind() {
        disposables.clear()

        setOnClickListener {
            val block = action ?: return@setOnClickListener
            // If the context does not resolve to a FragmentActivity, the click is ignored.
            val activity = context.getFragmentActivity()
            if(activity != null) {
                activity.lifecycleScope.launch {
                    try {
                        loadingDialog.show()
                        val fromTime = System.currentTimeMillis()
                        // If the block takes 300 ms, the code waits another 700 ms. If it takes
                        // 1500 ms, it does not wait.
                        block.invoke()
                        val toTime = System.currentTimeMillis()
                        val diff = toTime - fromTime
                        // keep the loading dialog visible for at least one second
                        if(diff < 1000){
                            delay(1000 - diff)
                        }
                    }catch (e: Exception){
                        // The toast is shown directly on the main thread and posted to Main
                        // otherwise. Finally dismisses the dialog on both paths.
                        if(Utils.isMainThread()){
                            ToastUtils.showToast("执行失败")
                        }else{
                            GlobalScope.launch(context = Dispatchers.Main) {
                                ToastUtils.showToast("执行失败")
                            }
                        }
                    }finally {
                        loadingDialog.dismiss()
                    }
                }
            }
        }

        // The click handler above is installed even when there is no item.
        item ?: return

        // Invoked again on each reBind. A null result subscribes nothing. Values are observed on
        // the main thread because the setter touches views.
        item.currentContentObservableCallable
            .invoke()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeBy { contentValue -> currentContent = contentValue }
            ?.addTo(disposables)
    }

    init {
        if (item != null) {
            // If the drawable lookup returns null, the icon property keeps its default.
            ContextCompat.getDrawable(AppUtils.getApplication(), item.icon)?.let { icon = it }
            content = item.content
            tip = item.tip
            action = item.action
        }
        // Assigning the value runs the observer, so the current-value view starts hidden.
        currentContent = ""
        addView(viewBinding.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        reBind()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops updates while detached. The next attach subscribes again through reBind.
        disposables.clear()
    }
}
