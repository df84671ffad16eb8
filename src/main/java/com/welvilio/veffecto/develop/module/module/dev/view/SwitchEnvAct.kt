/*
 * Screen at route develop/switchRegion. It only shows the SwitchEnvActBinding layout under its own
 * toolbar with an up button. It adds no view model logic and uses the plain BaseViewModel.
 */
package com.welvilio.veffecto.develop.module.module.dev.view

import android.os.Bundle
import app.util2.ContextUtils
import app.video.core.base.page.annotation.ActivityFlag
import app.analytics2.translateStatusBar
import app.ui.fragment.BaseViewModel
import app.develop.view.SwitchEnvActBinding
import com.welvilio.veffecto.base.view.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(hostAndPath = "develop/switchRegion")
@ActivityFlag(false)
class SwitchEnvAct : BaseActivity<BaseViewModel>() {
    private val binding by lazy {
        SwitchEnvActBinding.inflate(ContextUtils.getInflater(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.translateStatusBar()
        // The toolbar must be installed before supportActionBar is read, or the !! calls below
        // would throw.
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }
}
