/*
 * Runs a subscription paywall screen whose state comes from an activity-scoped BriveLinViewModel
 * shared with other fragments of the same activity. onViewReady first sets up the title bar,
 * images, initial item and looping background video, then calls bindViewModel. bindViewModel
 * subscribes to the view model's RxJava streams on the main thread, turns their booleans into view
 * visibility and their SKUs into price text, and adds each subscription to disposables. Taps go
 * through ThrottledClickListener to the view model or the Router, and are reported to
 * SubscriptionTracker. The close button stays hidden until a coroutine reveals it one second after
 * setup.
 */
package com.welvilio.veffecto.billing.module.home.view

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.welvilio.veffecto.base.api.billing.bean.SkuType
import com.welvilio.veffecto.billing.R
import com.xiaojinzi.component.impl.Router

import app.base.ThrottledClickListener
import app.purchase.SubscriptionTracker
import app.theme.ServiceLocator
import app.ui.fragment.BaseFragment
import app.util2.ScreenUtils

import com.bumptech.glide.Glide

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hands its layout resource to BaseFragment, which supplies viewModel, disposables and the
 * onViewReady callback used below.
 */
class NormalFragment2 :
    BaseFragment<BriveLinViewModel>(R.layout.billing_subscribe_normal_frag2) {

    companion object {
        fun newInstance(): Fragment {
            return NormalFragment2()
        }
    }

    /**
     * Both this and viewModel come from activityViewModels, so they are the same activity-scoped
     * instance, shared with other fragments of the same activity.
     */
    private val sharedViewModel: BriveLinViewModel by activityViewModels()

    /**
     * activityViewModels() builds a lazy delegate and reading value resolves it at once, so this
     * needs the fragment to be attached to its activity when BaseFragment calls it.
     */
    override fun createViewModel(): BriveLinViewModel = activityViewModels<BriveLinViewModel>().value

    /**
     * Makes trackEnter fire at most once per fragment instance, on the first year or week SKU that
     * arrives; later SKU emissions only update the price text and purchase info.
     */
    private var firstLoad = true

    // The layout's views, looked up by id
    private val rl_loading: View get() = requireView().findViewById<View>(R.id.rl_loading)!!
    /**
     * Each getter calls findViewById on every access and caches nothing, and requireView() throws
     * IllegalStateException when the fragment has no view, so these work only between view
     * creation and destruction.
     */
    private val ll_retry: View get() = requireView().findViewById<View>(R.id.ll_retry)!!
    private val tv_error_msg: TextView get() = requireView().findViewById<TextView>(R.id.tv_error_msg)!!
    private val sv_content: View get() = requireView().findViewById<View>(R.id.sv_content)!!
    private val tv_price2: TextView get() = requireView().findViewById<TextView>(R.id.tv_price2)!!
    private val tv_subscribe_state: View get() = requireView().findViewById<View>(R.id.tv_subscribe_state)!!
    private val iv_close: View get() = requireView().findViewById<View>(R.id.iv_close)!!
    private val iv_retry: View get() = requireView().findViewById<View>(R.id.iv_retry)!!
    private val tv_restore: View get() = requireView().findViewById<View>(R.id.tv_restore)!!
    private val tv_privacy_policy: View get() = requireView().findViewById<View>(R.id.tv_privacy_policy)!!
    private val tv_team_service: View get() = requireView().findViewById<View>(R.id.tv_team_service)!!
    private val rl_continue: View get() = requireView().findViewById<View>(R.id.rl_continue)!!
    private val rl_title_bar: View get() = requireView().findViewById<View>(R.id.rl_title_bar)!!
    private val iv_arrow_right: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_arrow_right)!!
    private val iv_loading: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_loading)!!
    private val ivAnim: ImageView get() = requireView().findViewById<ImageView>(R.id.ivAnim)!!
    private val videoView: VideoView get() = requireView().findViewById<VideoView>(R.id.videoView)!!

    private fun selectItem(itemType: BriveLinViewModel.ItemType) {
        itemType.getSkuId()
    }

    /**
     * Every stream is moved to the main thread before its handler runs, because each handler
     * touches views; every Disposable goes into disposables so that all of them can be disposed
     * together.
     */
    private fun bindViewModel() {
        // sku数据加载状态
        viewModel!!.getSkuLoadingStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    // Maps true to VISIBLE and false to INVISIBLE, so the hidden view still keeps
                    // its space in the layout; the other boolean streams below follow the same
                    // mapping.
                    rl_loading.visibility = if (it) View.VISIBLE else View.INVISIBLE
                }
                .addTo(disposables)

        // 整体的loading状态
        viewModel!!.getLoadingStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    ll_retry.visibility = if (it) View.VISIBLE else View.INVISIBLE
                }
                .addTo(disposables)

        //错误提示信息
        viewModel!!.getErrorMessageStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    tv_error_msg.text = it
                }
                .addTo(disposables)

        //sku信息是否准备好
        viewModel!!.getSkuReadyStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    // The content becomes visible either when this stream emits true or when the
                    // SKU list stream below completes, whichever comes first.
                    sv_content.visibility = if (it) View.VISIBLE else View.INVISIBLE
                }
                .addTo(disposables)

        // sku信息更新
        viewModel!!.getSkuListStream()
                .flatMap { it.toObservable() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // sku数据加载完成，展示界面
                    sv_content.visibility = View.VISIBLE
                }
                .subscribeBy {
                    // sku loading
                    if (it.skuType == SkuType.YEAR_SUB) {
                        // 年度sku
                        tv_price2.text = it.combinePriceDesc
                        // flatMap splits each emitted list into single SKUs, so this block runs
                        // once per SKU. With a year and a week SKU in one list, tv_price2 and the
                        // tracker keep whichever comes later, and SKUs of any other type are
                        // ignored.
                        SubscriptionTracker.setPurchaseInfo(it.priceStr, it.combinePriceDesc)
                        if (firstLoad) {
                            // The purchase info has already been recorded when the enter event is
                            // sent, and firstLoad is cleared so that neither SKU type sends it
                            // again.
                            SubscriptionTracker.trackEnter()
                            firstLoad = false
                        }
                    } else if (it.skuType == SkuType.WEEK_SUB) {
                        // 周度sku
                        tv_price2.text = it.combinePriceDesc
                        SubscriptionTracker.setPurchaseInfo(it.priceStr, it.combinePriceDesc)
                        if (firstLoad) {
                            SubscriptionTracker.trackEnter()
                            firstLoad = false
                        }
                    }
                }
                .addTo(disposables)
        // 订阅类型
        viewModel!!.getItemTypeStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    // Every item-type emission, including the Year selection made in onViewReady,
                    // passes through selectItem.
                    selectItem(it)
                }
                .addTo(disposables)
        // 查询订阅
        ServiceLocator.getBillingService().observeProStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    // Comes from the billing service, not the view model, so the state label
                    // follows the pro status directly.
                    tv_subscribe_state.visibility = if (it) View.VISIBLE else View.INVISIBLE
                }
                .addTo(disposables)

        // 返回，仅关闭页
        iv_close.setOnClickListener(
                ThrottledClickListener(View.OnClickListener {
                    // While isBusy() is true the tap does nothing; otherwise the hosting activity
                    // is finished if the fragment is still attached to it.
                    if (viewModel!!.isBusy()) {
                        return@OnClickListener
                    }
                    activity?.finish()
                })
        )
        // 重试
        iv_retry.setOnClickListener(
                ThrottledClickListener(View.OnClickListener {
                    // Retry has no busy check and asks the view model to load the SKUs again.
                    viewModel!!.loadSkus()
                })
        )
        // 恢复购买
        tv_restore.setOnClickListener(
                ThrottledClickListener(View.OnClickListener {
                    // The click is reported to the tracker before the restore request starts.
                    SubscriptionTracker.trackClick("恢复购买")
                    viewModel!!.restorePurchases()
                })
        )

        // 隐私权限
        tv_privacy_policy.setOnClickListener(
                ThrottledClickListener(View.OnClickListener {
                    if (viewModel!!.isBusy()) {
                        return@OnClickListener
                    }
                    SubscriptionTracker.trackClick("隐私权限")
                    // The let block stops requireActivity() from throwing when the fragment has
                    // been detached by the time the throttled click is handled.
                    activity?.let {
                        Router.with(requireActivity())
                                .url("http://rc.webpages.example/web/h5template/815469aa-3892-46d3-a160-95f59b9a47a4-language=en/dist/index.html")
                                .forward()
                    }
                })
        )

        // 用户协议
        tv_team_service.setOnClickListener(
                ThrottledClickListener(View.OnClickListener {
                    if (viewModel!!.isBusy()) {
                        return@OnClickListener
                    }
                    SubscriptionTracker.trackClick("用户协议")
                    activity?.let {
                        Router.with(requireActivity())
                                .url("http://rc.webpages.example/web/h5template/57f0c962-c6c7-4ea8-bf2f-36513f47e55c-language=en/dist/index.html")
                                .forward()
                    }
                })
        )

        // 继续
        rl_continue.setOnClickListener(
                ThrottledClickListener(View.OnClickListener {
                    // purchase needs an Activity, so the call is skipped when none is attached;
                    // unlike close and the two links, this tap is not blocked by isBusy().
                    activity?.let {
                        viewModel!!.purchase(requireActivity())
                    }
                })
        )
    }

    override fun onViewReady() {
        super.onViewReady()

        // Sets the top padding to the status bar height so the title bar content sits below the
        // status bar; the other three paddings keep their current values.
        rl_title_bar.setPadding(
            rl_title_bar.paddingLeft,
            ScreenUtils.getStatusBarHeight(),
            rl_title_bar.paddingRight,
            rl_title_bar.paddingBottom,
        )

        activity?.let {
            // The Glide requests are tied to the activity's lifecycle and run only while an
            // activity is attached.
            Glide.with(it)
                .load(R.drawable.res_arrow_right1)
                .into(iv_arrow_right)

            Glide.with(it)
                .load(R.drawable.res_loading2)
                .into(iv_loading)

            Glide.with(it)
                .load(R.drawable.res_bg_happy)
                .into(ivAnim)
        }

        // Stores the isFromHome argument in the shared view model; false is used when the key is
        // absent.
        sharedViewModel.setPendingReturn(arguments?.getBoolean("isFromHome", false)!!)

        // Whatever the flag holds, Year is selected as the first item and its SKU id is recorded
        // with the tracker, along with an empty second value.
        if(sharedViewModel.isPendingReturn()){
            viewModel!!.selectItemType(BriveLinViewModel.ItemType.Year)
            SubscriptionTracker.setSku(BriveLinViewModel.ItemType.Year.getSkuId(), "")
        }else{
            viewModel!!.selectItemType(BriveLinViewModel.ItemType.Year)
            SubscriptionTracker.setSku(BriveLinViewModel.ItemType.Year.getSkuId(), "")
        }
        // 获取媒体源数据
        ServiceLocator.getYiyinService().getAttributionResult()?.let {
            // Runs only when an attribution result exists, and then passes its media source name
            // to the tracker.
            SubscriptionTracker.setMediaSource(it.attribution.mediaSourceName)
        }

        // 背景动版

        // 设置VideoView的URI为raw文件夹中的视频文件
        val uri = Uri.parse("android.resource://${requireContext().packageName}/raw/${R.raw.subscription}")
        // The URI is built from the package name and the numeric id of the raw resource.
        videoView.setVideoURI(uri)


        // 视频准备完成后开始播放
        videoView.setOnPreparedListener {
            // Clearing the background once playback starts stops it from covering the video
            // frames.
            videoView.start()
            videoView.background = null
        }
        // Together with the prepared listener this loops the background video for as long as the
        // view exists.
        videoView.setOnCompletionListener {
            // 在视频播放完成后从头开始播放
            videoView.start()
        }
        // Bound after the views are set up; every subscription goes into disposables.
        bindViewModel()


        // 1秒后显示关闭按钮
        lifecycleScope.launch(Dispatchers.Default) {
            // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed before the second has passed.
            delay(1000L)
            withContext(Dispatchers.Main) {
                // The switch to Main is needed because views may only be changed on the main
                // thread.
                iv_close.visibility = View.VISIBLE
            }
        }
    }
}
