/*
 * Material detail screen opened by the router path. It shows the binding's layout and puts
 * MaterialDetailFragment2, built from the launch extras, into the fl container.
 */
package com.velmetix.egm_home.module.material2.view

import android.os.Bundle
import app.base.ActivityStack.ActivityName
import com.velmetix.egm_home.R
import app.home.binding.HomeMaterialDetailBinding
import material.detail2.MaterialDetailViewModel2
import com.welvilio.veffecto.base.view.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.util2.ContextUtils

/**
 * 素材详情页
 */
@ActivityName("fastExportSuccess")
@RouterAnno(hostAndPath = "home/materialDetail2")
class MaterialDetailAct2 : BaseActivity<MaterialDetailViewModel2>() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding: HomeMaterialDetailBinding by lazy {
        HomeMaterialDetailBinding.inflate(ContextUtils.getInflater(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // fragment itself. The !! throws if the intent carries no extras.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl, MaterialDetailFragment2.newInstance(intent.extras!!))
                .commit()
        }
    }
}
