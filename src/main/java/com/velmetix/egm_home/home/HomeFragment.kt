/*
 * Home screen fragment that shares HomeViewModel with its host activity. It fills two
 * HomeRecommendView widgets from the model's filter and text recommendation lists and preloads
 * their detail images into Glide's disk cache. The settings and banner clicks open their targets
 * only after AppInitService reports init finished; before that they show VipDialogs instead. A tap
 * on the title toggles the DevTools gate, and a long press toggles a develop flag only while that
 * gate is enabled. VIP changes reload the model through a subscription that is disposed with
 * mDisposables.
 */
package com.velmetix.egm_home.home

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.velmetix.egm_editor.dialog.guide.EditGuideAct
import com.velmetix.egm_home.R
import com.velmetix.egm_home.home.view.HomeRecommendView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.custom.alexey070315
import com.dordeno.mobile.platform.support.api.model.brand.BrandItem
import com.dordeno.mobile.platform.support.api.model.brand.PrimaryCategory
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import modules.base.common.app.VipDialogs
import modules.base.common.app.billing.source.WatermarkTracker
import modules.base.common.app.context.AppContext
import modules.base.common.app.service.init.AppInitService
import modules.base.common.app.service.module.DevelopService
import modules.base.common.app.service.module.SubscriptionService
import modules.base.common.app.state.AppPrefs
import modules.base.common.app.view.FragmentBase
import modules.devtools.core.DevTools
import modules.home.main.analytics.Analytics
import modules.home.main.dialog.setting.ui.SettingDialog
import modules.home.main.model.home.HomeViewModel
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : FragmentBase<HomeViewModel>(R.layout.home_layout_fragment_home) {
    /**
     * The `!!` makes fragment construction throw if either service is not registered.
     */
    private val appInitService =
        ServiceManager.get(AppInitService::class.java)!!

    private val developService =
        ServiceManager.get(DevelopService::class.java)!!

    /**
     * Shared listener object: each tap flips DevTools.gate, and the long-press handler below reads
     * that gate.
     */
    private object TitleClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            DevTools.gate.toggle()
        }
    }

    /**
     * activityViewModels scopes the model to the host activity, so fragments in the same activity
     * get the same instance.
     */
    override fun createViewModel(): HomeViewModel =
        activityViewModels<HomeViewModel>().value

    override fun initView() {
        super.initView()
        // Both observers are bound to viewLifecycleOwner. Each emission replaces the widget's data
        // and starts a new preload of that list. If viewModel is null, nothing is observed.
        viewModel?.filterRecommends()?.observe(viewLifecycleOwner) { categories ->
            (requireView().findViewById<View>(R.id.filterRecommend) as HomeRecommendView).setData(categories)
            preLoad(categories)
        }
        viewModel?.textRecommends()?.observe(viewLifecycleOwner) { categories ->
            (requireView().findViewById<View>(R.id.textRecommend) as HomeRecommendView).setData(categories)
            preLoad(categories)
        }
        // Defaults to true, so the guide images are preloaded until the guide key is stored as
        // false.
        if (AppPrefs.getBoolean(EditGuideAct.guideKey(), true)) {
            preLoadGuide()
        }
        (requireView().findViewById<View>(R.id.filterRecommend) as HomeRecommendView).setTitle(
            "Trending Filter",
            "Make your videos stand out",
            "USE"
        )
        (requireView().findViewById<View>(R.id.filterRecommend) as HomeRecommendView).setRecommendType(
            HomeRecommendView.RecommendType.TYPE_FILTER
        )

        (requireView().findViewById<View>(R.id.textRecommend) as HomeRecommendView).setTitle(
            "Fancy Text",
            "Stylish texts enhance your look",
            "USE"
        )
        (requireView().findViewById<View>(R.id.textRecommend) as HomeRecommendView).setRecommendType(
            HomeRecommendView.RecommendType.TYPE_TEXT
        )

        requireView().findViewById<View>(R.id.viewPro).setOnClickListener {
            // Opens the URI in an external app through ACTION_VIEW, with FLAG_ACTIVITY_NEW_TASK
            // added to the intent.
            alexey070315.getContext().startActivity(Intent(Intent.ACTION_VIEW).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.parse("https://t.me/sample_channel")
            })
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivSetting).setOnClickListener {
            // Until init has finished, the settings button shows VipDialogs and returns early, so
            // no dialog and no analytics event are produced.
            if(!appInitService.isInitFinished()){
                 VipDialogs.show()
                return@setOnClickListener
            }
            SettingDialog().show(parentFragmentManager)
            Analytics.event("setting")
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivBanner).setOnClickListener {
            // The banner uses the same init gate as the settings button.
            if(!appInitService.isInitFinished()){
                 VipDialogs.show()
                return@setOnClickListener
            }
            // The source tag is set before the route is forwarded.
            WatermarkTracker.setSource("home_ad")
            Router.with(this)
                .hostAndPath("subscription/home")
                .forward()
            Analytics.event("vip_ad")
        }

        requireView().findViewById<View>(R.id.layoutTitle).setOnClickListener(TitleClickListener)
        // Returning true consumes the long press. Returning false when the gate is off leaves the
        // event unconsumed.
        requireView().findViewById<View>(R.id.layoutTitle).setOnLongClickListener {
            if (DevTools.gate.isEnabled()) {
                developService.toggleFlag("isDevelopViewVisible")
                true
            } else {
                false
            }
        }
        (ServiceManager.get(SubscriptionService::class.java))?.observeVipChange()
            ?.subscribe {
                (viewModel as HomeViewModel).refresh()
            }?.addTo(mDisposables)
    }

    /**
     * Runs in lifecycleScope, so the 200 ms wait and the loop are cancelled if the fragment's
     * lifecycle ends first. Each category's advertiseList is flattened into one list, and null
     * lists count as empty. Example: categories with 3 items and with null give 3 downloads. Loads
     * use the application context, and the returned futures are not kept.
     */
    private fun preLoad(categories: List<PrimaryCategory>) {
        lifecycleScope.launch {
            delay(200)
            val requestOptions =
                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
            val list = ArrayList<BrandItem>()
            for (category in categories) {
                list.addAll(category.advertiseList ?: emptyList())
            }
            list.forEach { item ->
                Glide.with(AppContext.get())
                    .asFile()
                    .load(item.detailUrl)
                    .apply(requestOptions)
                    .submit()
            }
        }
    }

    /**
     * Preloads the two fixed guide images with the same disk caching as preLoad, but without the
     * initial delay.
     */
    private fun preLoadGuide() {
        lifecycleScope.launch {
            val requestOptions =
                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)

            Glide.with(AppContext.get())
                .asFile()
                .load("http://rc.cdn.example/vcm/39/20201228/110510/76130d229685495e8c3b95f67fb503d8/202012281105102.webp")
                .apply(requestOptions)
                .submit()

            Glide.with(AppContext.get())
                .asFile()
                .load("http://rc.cdn.example/vcm/39/20201228/110750/d3bd654c02e342e1a7cdda65b043bde8/202012281107505.webp")
                .apply(requestOptions)
                .submit()
        }
    }
}
