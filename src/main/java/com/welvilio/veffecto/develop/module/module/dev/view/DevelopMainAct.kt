/*
 * Developer menu screen at route develop/main. It shows the view model's items in a three-column
 * vertical grid, and on tap handles each item by its type: plain router navigation, navigation
 * that also passes a config id, or a deliberate crash on the current thread or on a new thread.
 * Under the grid it adds one DevelopGroupView for each group of Configs.mainPage. Click positions
 * from the adapter index into a fresh getAllItems() call, so that call must return items in the
 * same order as the list the adapter was built from.
 */
package com.welvilio.veffecto.develop.module.module.dev.view

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.util2.ContextUtils
import app.video.core.base.page.annotation.ActivityFlag
import app.analytics2.translateStatusBar
import app.develop.view.MainActBinding
import app.develop.config.Configs
import develop.zone.map.DevelopMenuViewModel
import com.welvilio.veffecto.base.view.BaseActivity
import com.welvilio.veffecto.develop.R
import com.welvilio.veffecto.develop.module.module.dev.bean.DevelopItemVO
import com.welvilio.veffecto.develop.module.module.dev.bean.DevelopType
import com.welvilio.veffecto.develop.widget.DevelopGroupView
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

@RouterAnno(hostAndPath = "develop/main")
@ActivityFlag(false)
class DevelopMainAct : BaseActivity<DevelopMenuViewModel>() {

    /**
     * Declares DevelopMenuViewModel as this screen's view model type, matching the generic
     * argument of BaseActivity.
     */
    override fun getViewModelClass(): Class<DevelopMenuViewModel> = DevelopMenuViewModel::class.java

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        MainActBinding.inflate(ContextUtils.getInflater(this))
    }
    /**
     * Lazy, so requireViewModel() runs only when onCreate first touches the adapter, after
     * super.onCreate has run.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<DevelopItemVO, BaseViewHolder>(
            R.layout.develop_item1, requireViewModel().getAllItems()
        ) {
            /**
             * Binds the item's drawable resource rsd to iv and its name to tv in develop_item1.
             */
            override fun convert(helper: BaseViewHolder, item: DevelopItemVO) {
                helper.getView<ImageView>(R.id.iv).setImageResource(item.rsd)
                helper.getView<TextView>(R.id.tv).text = item.name
            }
        }
    }

    private fun initItemClick() {
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val itemVO = getViewModel()?.getAllItems()?.get(position) ?: return@OnItemClickListener
            when (itemVO.type) {
                DevelopType.Router -> {
                    // Router items must carry routerPath; a null value throws here.
                    Router.with(getFragmentContext())
                        .hostAndPath(itemVO.routerPath!!)
                        .forward()
                }
                // Same route handling, plus routerConfigUid sent as the string extra
                // "pageConfigId".
                DevelopType.RouterConfig -> {
                    Router.with(getFragmentContext())
                        .hostAndPath(itemVO.routerPath!!)
                        .putString("pageConfigId", itemVO.routerConfigUid)
                        .forward()
                }
                // Thrown inside the click callback, so it crashes the UI thread.
                DevelopType.ExceptionCurrentThread -> {
                    throw NullPointerException("test error")
                }
                DevelopType.ExceptionNewThread -> {
                    // The exception is raised on the new thread's run, not here.
                    CrashThread().start()
                }
                else -> {
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.translateStatusBar()
        setSupportActionBar(binding.toolbar)
        // Non-null because setSupportActionBar has just installed the binding's toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        GridLayoutManager(getFragmentContext(), 3).apply {
            orientation = GridLayoutManager.VERTICAL
        }
        // Three columns per row, scrolling vertically.
        binding.routerList.layoutManager = GridLayoutManager(getFragmentContext(), 3).apply {
            orientation = GridLayoutManager.VERTICAL
        }
        binding.routerList.adapter = adapter
        // Runs after the adapter is attached; both steps use the same lazy adapter instance.
        initItemClick()
        val page = Configs.mainPage
        // Group views are appended to mainGroup in the same order as page.groups.
        val views = page.groups.map { DevelopGroupView(it, this) }
        views.forEach {
            binding.mainGroup.addView(it)
        }
    }

}
