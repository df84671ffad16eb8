package com.velmetix.egm_home

import android.Manifest
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import app.analytics.event.AppEventLogger
import app.analytics2.translateStatusBar
import app.base.ActivityStack
import app.base.ThrottledClickListener
import app.base.WorkFlagTracker
import app.base.dialog.PermissionDialog
import app.country.requestPermissions
import app.home.FragmentListAdapter
import com.velmetix.egm_home.draft.DraftFragment
import com.velmetix.egm_home.home.HomeFragment2
import com.welvilio.veffecto.base.view.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import e.i.a.b.v.init.InitService
import home.banner.BannerViewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * The home screen (home/main, where the boot screen leads): a pager of the home pages, the
 * templates page first and the drafts page second, with a tab for each and the create button
 * that opens the gallery between them. The pages share this activity's BannerViewModel. The
 * editor closes every screen but this one ("Home").
 */
@RouterAnno(hostAndPath = "home/main")
@ActivityStack.ActivityName("Home")
class HomeActivity2 : BaseActivity<BannerViewModel>() {

    private val appInitService = ServiceManager.requiredGet(InitService::class.java)

    override fun getViewModelClass(): Class<BannerViewModel> = BannerViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.translateStatusBar()
        setContentView(R.layout.home_activity2)

        val pager = findViewById<ViewPager>(R.id.viewPage)!!
        val adapter = FragmentListAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        adapter.setFragments(mutableListOf<Fragment>(HomeFragment2(), DraftFragment()))
        pager.adapter = adapter

        val tabs = listOf(findViewById<View>(R.id.layoutMain)!!, findViewById<View>(R.id.ivDraft)!!)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabs.forEachIndexed { index, tab -> tab.isSelected = index == position }
            }
        })
        tabs[0].isSelected = true
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener {
                if (pager.currentItem != index) {
                    pager.currentItem = index
                    AppEventLogger.logHomeDraftSwitch(if (index == 0) "home" else "draft", "click")
                }
            }
        }

        findViewById<View>(R.id.ivCreate)!!.setOnClickListener(ThrottledClickListener { create() })
    }

    /** Until init finishes a tap only reports the work flags; then storage permission, then the gallery. */
    private fun create() {
        if (!appInitService.isInitialized()) {
            WorkFlagTracker.instance.reportWorkFlags()
            return
        }
        AppEventLogger.logHomeCreateClick()
        requestPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribeBy(onError = { PermissionDialog(this, null).show() },
                onComplete = { Router.with(this).hostAndPath("gallery/main").forward() })
            .addTo(disposables)
    }

    override fun onResume() {
        super.onResume()
        AppEventLogger.logHomeIntentEnter()
    }
}
