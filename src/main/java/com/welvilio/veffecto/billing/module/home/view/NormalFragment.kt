/*
 * Runs a subscription paywall screen. setupViews pads the title bar, starts a looping video and a
 * spinning discount badge, and picks Year as the default item before observeViewModel binds the
 * view model's Rx streams to view visibility and text. Every subscription is observed on the main
 * thread and added to mDisposables. Taps go back to the view model as selection, retry, restore or
 * purchase calls, and the selected-item stream feeds selectItem, which toggles the two choices.
 * The view model comes from activityViewModels, so it is scoped to the host activity.
 */
package com.welvilio.veffecto.billing.module.home.view

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.core.common.base.ProxyClickListener
import app.core.common.base.analytics.report.EventTracker
import app.core.common.base.mvvm.BaseVMFragment
import app.core.common.base.service.billing.billingService
import app.util.common.ui.ScreenUtils
import com.bumptech.glide.Glide
import com.welvilio.veffecto.base.api.billing.bean.SkuDetailVO
import com.welvilio.veffecto.base.api.billing.bean.SkuType
import com.welvilio.veffecto.billing.R
import com.xiaojinzi.component.impl.Router
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Every view id below must exist in billing_subscribe_normal_frag, and each lookup goes through
 * requireView(), so none of this code may run before the view is created or after it is destroyed.
 */
class NormalFragment : BaseVMFragment<BriveLinViewModel>(R.layout.billing_subscribe_normal_frag) {

    /**
     * Resolves lazily to the activity-scoped BriveLinViewModel, the same instance
     * onCreateViewModel returns, because both use the activity as owner.
     */
    private val subscribeViewModel: BriveLinViewModel by activityViewModels()

    override fun setupViews() {
        super.setupViews()
        val titleView = requireView().findViewById<RelativeLayout>(R.id.rl_title_bar)
        // 顶部留出状态栏高度
        val top = ScreenUtils.getStatusBarHeight()
        // Only the top padding is replaced; the left, right and bottom padding are read back from
        // the bar itself, so the layout's own insets survive.
        titleView.setPadding(requireView().findViewById<RelativeLayout>(R.id.rl_title_bar).paddingLeft, top, requireView().findViewById<RelativeLayout>(R.id.rl_title_bar).paddingRight, requireView().findViewById<RelativeLayout>(R.id.rl_title_bar).paddingBottom)
        // The Glide loads are tied to the host activity and are skipped entirely when the fragment
        // has no activity.
        activity?.apply {
            //加载箭头和加载中图片
            Glide.with(this@apply).load(R.drawable.res_arrow_right1).into(requireView().findViewById<ImageView>(R.id.iv_arrow_right))
            Glide.with(this@apply).load(R.drawable.res_loading2).into(requireView().findViewById<AppCompatImageView>(R.id.iv_loading))
        }

        // Each tick adds 2 degrees, as (count * 2) % 360. At 100 ms per tick the badge turns 20
        // degrees a second and needs 180 ticks, or 18 seconds, for a full turn. For example, tick
        // 200 gives 400 % 360 = 40 degrees.
        val count = AtomicInteger()
      // interval emits on a background scheduler, so observeOn moves the rotation onto the main
      // thread, where views may be changed.
      Observable.interval(100, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe {
              val iv = requireView().findViewById<ImageView>(R.id.iv_discount_anim)
              iv.rotation = (count.getAndIncrement() * 2 % 360).toFloat()
          }.addTo(mDisposables)

        // Year is chosen before observeViewModel subscribes to the selected-item stream.
        mViewModel!!.setSelectedItem(BriveLinViewModel.ItemType.Year)

        // The URI is built from the package name and the numeric raw resource id, which VideoView
        // resolves to the bundled video.
        val uri = Uri.parse("android.resource://${requireContext().packageName}/raw/${R.raw.subscription}")
        requireView().findViewById<VideoView>(R.id.videoView).setVideoURI(uri)
        // 设置MediaPlayer的回调，以确保视频播放完成后循环播放
        requireView().findViewById<VideoView>(R.id.videoView).setOnPreparedListener {
            requireView().findViewById<VideoView>(R.id.videoView).start()
            // The background is removed only after the video is prepared and started, so it stays
            // visible while the video loads.
            requireView().findViewById<VideoView>(R.id.videoView).background = null
        }
        requireView().findViewById<VideoView>(R.id.videoView).setOnCompletionListener {
            requireView().findViewById<VideoView>(R.id.videoView).start()
        }

        observeViewModel()
    }

    /**
     * Each view-model stream drives one view property; the click handlers are installed
     * afterwards. This runs once from setupViews, so each subscription exists once per view.
     */
    private fun observeViewModel() {
        mViewModel!!.discountObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // A discount of zero or less hides the badge, and the discount row copies the
                // badge's visibility, so the two always match. The text changes only for a
                // positive value; for example, 30 shows "30%".
                requireView().findViewById<ImageView>(R.id.iv_discount_anim).visibility = if (it > 0) View.VISIBLE else View.INVISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_discount).visibility = requireView().findViewById<ImageView>(R.id.iv_discount_anim).visibility
                if (it > 0) {
                    requireView().findViewById<TextView>(R.id.tv_discount).text = "${it}%"
                }
            }.addTo(mDisposables)

        // These streams use INVISIBLE rather than GONE, so hidden views keep their space and the
        // layout does not shift.
        mViewModel!!.loadingObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { requireView().findViewById<RelativeLayout>(R.id.rl_loading).visibility = if (it) View.VISIBLE else View.INVISIBLE }.addTo(mDisposables)

        mViewModel!!.retryObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { requireView().findViewById<LinearLayout>(R.id.ll_retry).visibility = if (it) View.VISIBLE else View.INVISIBLE }.addTo(mDisposables)

        mViewModel!!.errorMsgObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { requireView().findViewById<AppCompatTextView>(R.id.tv_error_msg).text = it }.addTo(mDisposables)

        mViewModel!!.contentVisibleObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { requireView().findViewById<ScrollView>(R.id.sv_content).visibility = if (it) View.VISIBLE else View.INVISIBLE }.addTo(mDisposables)

        // SkuListMapper flattens each emitted list into single SkuDetailVO items, so the
        // subscriber below handles one SKU at a time.
        mViewModel!!.skuDetailsObservable()
            .P(SkuListMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .C {
                requireView().findViewById<ScrollView>(R.id.sv_content).visibility = View.VISIBLE
            }.subscribeBy {
                // A monthly subscription fills tv_price1 and a yearly one fills tv_price2; any
                // other type is ignored. If two items share a type, the later one's text stays.
                when (it.skuType) {
                    SkuType.MONTH_SUB -> {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_price1).text = it.combinePriceDesc
                    }
                    SkuType.YEAR_SUB -> {
                        requireView().findViewById<AppCompatTextView>(R.id.tv_price2).text = it.combinePriceDesc
                    }
                    else -> {
                    }
                }
            }.addTo(mDisposables)

        mViewModel!!.selectedItemObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                selectItem(it)
            }.addTo(mDisposables)

        // The state label follows the billing service's subscription state, independent of the
        // screen's view model.
        billingService
            .subscribeStateObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { requireView().findViewById<AppCompatTextView>(R.id.tv_subscribe_state).visibility = if (it) View.VISIBLE else View.INVISIBLE }.addTo(mDisposables)


        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener(ProxyClickListener {
            val vm = mViewModel!!
            // Closing is ignored while the view model reports busy.
            if (vm.isBusy()) return@ProxyClickListener
            activity?.finish()
        })
        // The first choice maps to Month and the second to Year, the same pairing selectItem uses
        // for the checkbox states.
        requireView().findViewById<LinearLayout>(R.id.view_choose1).setOnClickListener(ProxyClickListener {
            val vm = mViewModel!!
            vm.setSelectedItem(BriveLinViewModel.ItemType.Month)
        })
        requireView().findViewById<RelativeLayout>(R.id.view_choose2).setOnClickListener(ProxyClickListener {
            val vm = mViewModel!!
            vm.setSelectedItem(BriveLinViewModel.ItemType.Year)
        })
        requireView().findViewById<AppCompatImageView>(R.id.iv_retry).setOnClickListener(ProxyClickListener {
            val vm = mViewModel!!
            vm.retry()
        })

        requireView().findViewById<TextView>(R.id.tv_restore).setOnClickListener(ProxyClickListener {
            // The restore event is tracked before the call. Unlike close and the document links,
            // restore has no busy check here.
            EventTracker.track("恢复购买")
            val vm = mViewModel!!
            vm.restorePurchase()
        })

        requireView().findViewById<TextView>(R.id.tv_privacy_policy).setOnClickListener(ProxyClickListener {
            val vm = mViewModel!!
            if (vm.isBusy()) return@ProxyClickListener
            EventTracker.track("隐私权限")
            // The apply block runs only while an activity is attached, so requireActivity inside
            // it does not throw.
            activity?.apply {
                Router.with(requireActivity())
                    .url("http://h5.docs.example/web/h5template/privacy-policy/dist/index.html")
                    .forward()
            }
        })
        requireView().findViewById<TextView>(R.id.tv_team_service).setOnClickListener(ProxyClickListener {
            val vm = mViewModel!!
            if (vm.isBusy()) return@ProxyClickListener
            EventTracker.track("用户协议")
            activity?.apply {
                Router.with(requireActivity())
                    .url("http://h5.docs.example/web/h5template/user-agreement/dist/index.html")
                    .forward()
            }
        })

        // Purchase has no busy check here; the view model receives the activity directly.
        requireView().findViewById<RelativeLayout>(R.id.rl_continue).setOnClickListener(ProxyClickListener {
            activity?.apply {
                val vm = mViewModel!!
                vm.purchase(requireActivity())
            }
        })
    }

    /**
     * The delegate is created and read at once, so this call needs the fragment to be attached to
     * its activity.
     */
    override fun onCreateViewModel(): BriveLinViewModel = activityViewModels<BriveLinViewModel>().value

    /**
     * Month marks the first choice's checkbox, container and price as selected and clears the
     * second's; every other ItemType, Year included, does the reverse. Both tracking calls run on
     * every emission, including the initial Year choice.
     */
    private fun selectItem(skuType: BriveLinViewModel.ItemType) {
        val eventType = skuType.skuId
        when (skuType) {
            BriveLinViewModel.ItemType.Month -> {
                requireView().findViewById<ImageView>(R.id.iv_checkbox2).isSelected = false
                requireView().findViewById<RelativeLayout>(R.id.view_choose2).isSelected = false
                requireView().findViewById<AppCompatTextView>(R.id.tv_price2).isSelected = false
                requireView().findViewById<ImageView>(R.id.iv_checkbox1).isSelected = true
                requireView().findViewById<LinearLayout>(R.id.view_choose1).isSelected = true
                requireView().findViewById<AppCompatTextView>(R.id.tv_price1).isSelected = true
            }
            else -> {
                requireView().findViewById<ImageView>(R.id.iv_checkbox1).isSelected = false
                requireView().findViewById<LinearLayout>(R.id.view_choose1).isSelected = false
                requireView().findViewById<AppCompatTextView>(R.id.tv_price1).isSelected = false
                requireView().findViewById<ImageView>(R.id.iv_checkbox2).isSelected = true
                requireView().findViewById<RelativeLayout>(R.id.view_choose2).isSelected = true
                requireView().findViewById<AppCompatTextView>(R.id.tv_price2).isSelected = true
            }
        }
        EventTracker.trackSku(eventType, "")
        EventTracker.track("商品切换")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Emits the list's items in order and then completes. An empty list emits nothing, so the
     * prices stay unchanged.
     */
    private object SkuListMapper : Function<List<SkuDetailVO>, ObservableSource<out SkuDetailVO>> {
        override fun apply(skus: List<SkuDetailVO>): ObservableSource<out SkuDetailVO> {
            return skus.toObservable()
        }
    }

    companion object {
        /**
         * Returns a new fragment that carries no arguments.
         */
        fun newInstance(): Fragment {
            return NormalFragment()
        }
    }

}
