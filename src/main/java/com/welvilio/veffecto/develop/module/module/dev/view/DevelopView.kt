/*
 * Developer-tools overlay view. A tap opens the develop/main menu, and a long press shows a dialog
 * whose "ok" button switches the tools off. Its visibility follows the DevelopService flag
 * isDevelopViewVisible, passed through VisibleFilter, so it shows only when the flag is true and
 * DebugFlags reports develop mode. The subscription starts in init and is added to
 * DisposableRegistry.
 */
package com.welvilio.veffecto.develop.module.module.dev.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.util2.DisposableRegistry
import app.base.ThrottledClickListener
import com.welvilio.veffecto.base.service.common.DevelopService
import com.welvilio.veffecto.develop.R
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import androidx.appcompat.app.AlertDialog
import io.reactivex.rxkotlin.subscribeBy

/**
 * JvmOverloads produces the one-, two- and three-argument constructors used for code and XML
 * inflation; a null context throws at context!!.
 */
class DevelopView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context!!, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.develop_tools_view, this)
        setOnClickListener(ThrottledClickListener {
            // click to dev page
            Router.with(this@DevelopView.context)
                .hostAndPath("develop/main")
                .forward()
        })
        setOnLongClickListener {
            AlertDialog.Builder(this@DevelopView.context).apply {
                setTitle("tip")
                setMessage("是否关闭开发者工具?")
                setPositiveButton("ok", DisableDevViewListener.instance)
            }.create().show()
            // Returning true consumes the long press, so no normal click fires when the finger is
            // lifted.
            true
        }
        // Throws if no DevelopService implementation is registered.
        val service = ServiceManager.get(DevelopService::class.java)!!
        // The service's default for the same key is passed as the second argument alongside the
        // key.
        DisposableRegistry.add(service.subscribeBehaviorBoolValue("isDevelopViewVisible", service.getDefaultBoolean("isDevelopViewVisible"))
            .map(VisibleFilter.instance)
            .subscribeBy {
                visibility = if (it) {
                    VISIBLE
                } else {
                    // GONE also removes the view from layout, not just from sight.
                    GONE
                }
            }
        )
    }
}
