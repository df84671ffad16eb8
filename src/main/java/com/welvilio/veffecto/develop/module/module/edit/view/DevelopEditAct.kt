/*
 * Shows a screen at the router path "develop/edit". Its layout comes from EditActBinding, which is
 * inflated the first time it is read, and onCreate sets that layout as the content view and then
 * calls translateStatusBar on the window.
 */
package com.welvilio.veffecto.develop.module.module.edit.view

import android.os.Bundle
import android.view.LayoutInflater
import app.analytics2.translateStatusBar
import app.develop.view.EditActBinding
import app.settings.defaults.AppSettingsDefaults
import app.util2.ContextUtils
import com.welvilio.veffecto.base.view.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(
    hostAndPath = "develop/edit"
)
class DevelopEditAct : BaseActivity<AppSettingsDefaults>() {

    // The binding's static inflate method is looked up by its name
    private val viewBinding by lazy {
        val inflater = ContextUtils.getInflater(this)
        EditActBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as EditActBinding
    }

    /**
     * Both names point to the same lazy instance, so reading either one inflates the layout just
     * once.
     */
    private val binding get() = viewBinding

    override fun getViewModelClass(): Class<AppSettingsDefaults> = AppSettingsDefaults::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of binding, so inflation happens here, after super.onCreate has
        // run.
        setContentView(binding.root)
        window.translateStatusBar()
    }
}
