package com.welvilio.veffecto.develop.module.fakelayer.view

import android.os.Bundle
import android.view.LayoutInflater
import com.welvilio.veffecto.base.util.translateStatusBar
import com.welvilio.veffecto.base.view.BaseActivity
import com.welvilio.veffecto.develop.R
import com.welvilio.veffecto.develop.databinding.DevelopFakeLayerActBinding
import develop.viewmodel.DevelopServiceViewModel
import com.xiaojinzi.component.anno.RouterAnno

/**
 * Registered under this route so the page can be opened by host and path.
 */
@RouterAnno(hostAndPath = "develop/fakeLayer")
class FakeLayerDevelopAct : BaseActivity<DevelopServiceViewModel>() {
    // The binding is created reflectively through its static inflate factory
    val binding by lazy {
        DevelopFakeLayerActBinding::class.java
            .getMethod("b", LayoutInflater::class.java)
            .invoke(null, LayoutInflater.from(this)) as DevelopFakeLayerActBinding
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.develop_fake_layer_act)
        window.translateStatusBar()
        setSupportActionBar(binding.toolbar)
        // Non-null here because an action bar was installed on the line above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        // Replace rather than add, so a fragment already in fl is swapped out instead of stacked.
        supportFragmentManager.beginTransaction().replace(R.id.fl, FakeLayerDevelopFragment()).commit()
    }
}
