/*
 * Shows a home screen with a grid of banner items, fed by a banner view model shared with the host
 * activity. onViewReady connects the banner stream to the adapter and adds a deep-link handler
 * that opens a matching item once banners have loaded. It also wires click handlers for settings,
 * subscription and the title, and reloads banners whenever the network reports it is connected. It
 * then builds the two-column grid and starts a one-time image preload. The items list is shared by
 * the grid setup and the banner callback, which both clear and refill it in place.
 */
package com.velmetix.egm_home.home

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.WorkFlagTracker
import e.i.a.b.v.init.InitService
import app.theme.NetworkService
import app.theme.ServiceLocator
import app.ui.fragment.BaseFragment
import app.debug.DebugFlags
import app.analytics.event.AppEventLogger
import home.banner.BannerViewModel
import app.util2.AppUtils
import app.util2.ScreenUtils
import com.velmetix.egm_home.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.welvilio.veffecto.base.service.common.DevelopService
import com.dordeno.mobile.platform.report.api.model.DeepLinkConfigVO
import com.dordeno.mobile.platform.support.api.model.BannerConfig
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst
import org.json.JSONObject

class HomeFragment2 : BaseFragment<BannerViewModel>(R.layout.home_layout_fragment_home2) {

    private val appInitService = ServiceManager.get(InitService::class.java)!!
    private val developService = ServiceManager.get(DevelopService::class.java)!!
    /**
     * Assigned in setupRecyclerView, which runs at the end of onViewReady; the banner, deep-link
     * and item-decoration code all read it.
     */
    private lateinit var adapter : HomeRecommendAdapter
    /**
     * Backing list handed to adapter.setData; it is cleared and refilled in place rather than
     * replaced.
     */
    private val items = mutableListOf<Any>()
    /**
     * Preference name and key for the flag that lets preLoadGuide run only once.
     */
    private val preLoadTag = "PRE_LOAD_FIRST"
    private val preLoadKey = "PRE_LOAD_FIRST_KEY"
    override fun onViewReady() {
        super.onViewReady()
        viewModel?.bannerItems
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { bannerList ->
                items.clear()
                // The plain object at position 0 fills the full-width cell from the span lookup,
                // so the banners start at position 1.
                items.add(Any())
                items.addAll(bannerList)
                adapter.setData(items)
                // Stops the pull-to-refresh indicator on every emission, whether the reload came
                // from a pull or from a network reconnect.
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishRefresh(true)
            }
            ?.addTo(disposables)

        // Only attribution results that carry a deep-link config go on to open an item.
        ServiceLocator.getYiyinService().observeAttribution().subscribe { mediaSourceResult ->
            val deepLinkConfigVO: DeepLinkConfigVO? = mediaSourceResult?.deepLinkConfigVO
            if (deepLinkConfigVO != null) {
                lifecycleScope.launch {
                    try {
                        // Suspends until the first banner emission and the first loaded state
                        // arrive; if the loaded state is false, the deep link is dropped.
                        viewModel?.bannerItems?.awaitFirst()
                        viewModel?.loadedState?.awaitFirst()
                        if (viewModel?.loadedState?.value == false) {
                            return@launch
                        }
                        val todocode = deepLinkConfigVO.todocode
                        val todocontent = deepLinkConfigVO.todocontent
                        var ttid: String? = null
                        if (!TextUtils.isEmpty(todocontent)) {
                            val jsonObject = JSONObject(todocontent)
                            if (jsonObject.has("ttid")) {
                                ttid = jsonObject.getString("ttid")
                                val index = viewModel?.findIndexByTtid(ttid)
                                val log = "index:$index"
                                if (index != null && index >= 0) {
                                    adapter.openMaterialDetail(position = index, isDrag = true)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // errors while handling the deep link are ignored
                    }
                }
            }
        }.addTo(disposables)



        requireView().findViewById<AppCompatImageView>(R.id.ivSetting)!!
            .setOnClickListener {
                // Until app initialisation finishes, a tap only reports work flags and does not
                // navigate.
                if (!appInitService.isInitialized()) {
                    WorkFlagTracker.instance.reportWorkFlags()
                    return@setOnClickListener
                }
                Router.with(this@HomeFragment2)
                    .hostAndPath("home/setting")
                    .forward()
                AppEventLogger.logHomeIntentClick("setting")
                AppEventLogger.logHomeSettingClick()
            }

        requireView().findViewById<LinearLayout>(R.id.layoutTitle)!!.setOnClickListener {
            DebugFlags.instance.onTitleClick()
        }

        // Consumes the long press and removes the develop-view flag only when debug flags are
        // enabled. Returning false otherwise leaves the press unconsumed.
        requireView().findViewById<LinearLayout>(R.id.layoutTitle)!!.setOnLongClickListener {
            if (DebugFlags.instance.isEnabled()) {
                developService.remove("isDevelopViewVisible")
                true
            } else {
                false
            }
        }

        requireView().findViewById<TextView>(R.id.tvPro)!!.setOnClickListener {
            // A detached fragment has a null context, so the click does nothing.
            Router.with(context ?: return@setOnClickListener)
                .hostAndPath("subscription/home")
                .forward()
        }

        // The filter passes only true values, so each connected emission triggers a banner reload.
        ServiceManager.requiredGet(NetworkService::class.java)
            .observeConnected()
            .filter { it }
            .subscribe {
                getViewModel().loadBanners()
            }.addTo(disposables)
        setupRecyclerView()
        preLoadGuide()
    }

    override fun onResume() {
        super.onResume()
    }

    fun setupRecyclerView() {
        adapter = HomeRecommendAdapter(requireContext())
        val rvManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        rvManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Position 0 spans both columns and every other position takes one, giving a
                // header above a two-column grid.
                return if (position == 0) rvManager.spanCount else 1
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = rvManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val spanCount = 2
            private var spacing = ScreenUtils.dpToPxInt(7)
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // 顶部的itemTop为8dp
                if (position == 0) {
                    // 设置GridLayoutManager的第一个item，顶部的Top值为8dp，底部的Bottom值为2dp
                    outRect.left = ScreenUtils.dpToPxInt(16)
                    outRect.top = ScreenUtils.dpToPxInt(8)
                    outRect.right = ScreenUtils.dpToPxInt(16)
                    outRect.bottom = ScreenUtils.dpToPxInt(2)
                    return
                }
                // 其他的item，Top和Bottom的值为7dp
                val mgrPosition = position - 1
                val column = mgrPosition % spanCount
                val lastRow = mgrPosition / spanCount
                val totalRow = adapter.itemCount / spanCount
                outRect.left = if (column == 0) ScreenUtils.dpToPxInt(16) else spacing
                outRect.top = spacing
                outRect.right = if (column == spanCount - 1) ScreenUtils.dpToPxInt(16) else spacing
                outRect.bottom = spacing
            }
        })
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
        // Six empty items show before the first banner emission. There is no header object here,
        // so the first item takes the full-width cell.
        val itemList = listOf(BannerConfig.Item(), BannerConfig.Item(), BannerConfig.Item(), BannerConfig.Item(), BannerConfig.Item(), BannerConfig.Item())
        items.clear()
        items.addAll(itemList)
        adapter.setData(items)
        // A pull asks the view model to reload. The results arrive through the bannerItems
        // subscription, which also ends the refresh.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setOnRefreshListener {
            viewModel?.loadBanners()
        }
    }

    override fun createViewModel(): BannerViewModel {
        // activityViewModels scopes the instance to the host activity, so fragments of that
        // activity share it.
        return activityViewModels<BannerViewModel>().value
    }

    fun preLoadGuide() {
        // Defaults to true, so the first run preloads. The flag is written false before the loads
        // start, so a failed preload is not retried on later runs.
        val preLoadGuideState = ServiceLocator.getSpService().getBool(preLoadTag, preLoadKey, true)
        if (!preLoadGuideState) {
            return
        }
        ServiceLocator.getSpService().putBool(preLoadTag, preLoadKey, false)
        lifecycleScope.launch {
            // Uses the application context, so the preload does not depend on this fragment's
            // view. DiskCacheStrategy.ALL keeps the fetched files in Glide's disk cache for later
            // display.
            Glide.with(AppUtils.getApplication())
                .asFile()
                .load("https://cdn.example/vcm/39/20210826/120644/659060317474816/202108261206449.webp")
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .preload()
            Glide.with(AppUtils.getApplication())
                .asFile()
                .load("https://cdn.example/vcm/39/20210826/120554/658853075574784/202108261205548.webp")
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .preload()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
