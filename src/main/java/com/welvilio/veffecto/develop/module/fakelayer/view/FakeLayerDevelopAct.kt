/*
 * Shows the developer screen for fake-layer settings, opened through the router path
 * "develop/fakeLayer". onCreate sets the inflated layout as content, sets up the toolbar with an
 * up button and puts FakeLayerDevelopFragment into the R.id.fl container.
 */
package com.welvilio.veffecto.develop.module.fakelayer.view

import android.os.Bundle
import android.view.LayoutInflater
import app.analytics2.translateStatusBar
import com.welvilio.veffecto.base.view.BaseActivity
import com.welvilio.veffecto.develop.R
import app.develop.view.FakeLayerActBinding
import develop.viewmodel.DevelopServiceViewModel
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(hostAndPath = "develop/fakeLayer")
class FakeLayerDevelopAct : BaseActivity<DevelopServiceViewModel>() {
    // The binding is created reflectively through its static inflate factory
    val binding by lazy {
        // The receiver passed to invoke is null because inflate is static. Being lazy, the first
        // read in onCreate does the inflation.
        FakeLayerActBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, LayoutInflater.from(this)) as FakeLayerActBinding
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.translateStatusBar()
        setSupportActionBar(binding.toolbar)
        // These !! checks rely on setSupportActionBar having installed an action bar just above,
        // so they must stay after that call.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        // Only a fresh start adds the fragment; a restored one is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl, FakeLayerDevelopFragment()).commit()
        }
    }
}
