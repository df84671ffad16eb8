/*
 * Developer screen, routed at develop/config, that renders one page from Configs.pages chosen by
 * the pageConfigId intent extra. The matching page's title goes onto the toolbar. Each of the
 * page's groups becomes a DevelopGroupView, added to the content container in list order.
 */
package com.welvilio.veffecto.develop.module.module.dev.view

import android.os.Bundle
import app.video.core.base.page.annotation.ActivityFlag
import app.analytics2.translateStatusBar
import com.welvilio.veffecto.base.view.BaseActivity
import app.ui.fragment.BaseViewModel
import app.develop.view.ConfigActBinding
import app.develop.config.Configs
import com.welvilio.veffecto.develop.widget.DevelopGroupView
import app.util2.ContextUtils
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(hostAndPath = "develop/config")
@ActivityFlag(false)
class DevelopConfigAct : BaseActivity<BaseViewModel>() {
    private val binding by lazy {
        ConfigActBinding.inflate(ContextUtils.getInflater(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.translateStatusBar()
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)//设置返回键可用
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // Read once at creation; the screen does not react to a later intent.
        val configId: String? = intent.getStringExtra("pageConfigId")
        // The first page whose uid equals the extra wins; if no page matches, the screen stays
        // empty under the default toolbar title.
        val config = Configs.pages.find {
            it.uid == configId
        }
        config?.let {
            binding.toolbar.title = config.title
            val groups = config.groups.map {
                DevelopGroupView(it, this)
            }
            groups.forEach {
                binding.content.addView(it)
            }
        }
    }
}
