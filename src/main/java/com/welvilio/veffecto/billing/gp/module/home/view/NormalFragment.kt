/*
 * Shows the standard subscription paywall: a looping background video, a slowly rotating discount
 * badge, and two plan rows, monthly and yearly. It draws all its state from the activity-scoped
 * BriveLinViewModel. initViews sets up the static views, selects the yearly plan, and then calls
 * bindViewModel. bindViewModel subscribes to the view model's Rx streams on the main thread and
 * wires each click to a view model call. Every subscription is added to mDisposables, which is
 * shared with the base fragment.
 */
package com.welvilio.veffecto.billing.gp.module.home.view

import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.welvilio.veffecto.billing.gp.module.home.vm.BriveLinViewModel
import com.welvilio.veffecto.billing.gp.module.home.vm.BriveLinViewModel.ItemType
import com.welvilio.veffecto.subscription.R
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import common.app.base.core.ClickThrottleListener
import common.app.base.core.analytics.event.WatermarkTracker
import common.app.base.core.service.billing.IGpSubscribeStateService
import common.app.base.core.ui.BaseFragment
import common.app.base.core.util.StatusBarCompat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.android.synthetic.main.billing_subscribe_normal_frag.*

/**
 * 正常订阅样式界面
 */
class NormalFragment : BaseFragment<BriveLinViewModel>(R.layout.billing_subscribe_normal_frag) {

    companion object {
        fun newInstance(): Fragment {
            return NormalFragment()
        }
    }

    private val viewModel: BriveLinViewModel by activityViewModels()

    // Resolves the ViewModel through activityViewModels, so the instance belongs to the host
    // activity and is shared with any other fragment that asks for the same type there.
    override fun onCreateViewModel(): BriveLinViewModel {
        return activityViewModels<BriveLinViewModel>().value
    }

    override fun initViews() {
        super.initViews()
        rl_title_bar.setPadding(rl_title_bar.paddingLeft, StatusBarCompat.getStatusBarHeight(), rl_title_bar.right, rl_title_bar.bottom)
        activity?.let {
            Glide.with(it).load(R.drawable.res_arrow_right1).into(iv_arrow_right)
            Glide.with(it).load(R.drawable.res_loading2).into(iv_loading)
        }
        // Counts ticks of the 100 ms interval; andIncrement returns the value before incrementing,
        // so the first tick yields 0.
        val ai = AtomicInteger()
        Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each tick adds 2 degrees of rotation, which is 20 degrees per second. At
                    // tick 180 the angle is 360 % 360 = 0, so one full turn takes 18 seconds.
                    iv_discount_anim.rotation = (ai.andIncrement * 2 % 360).toFloat()
                }.addTo(mDisposables)

        // Picks the yearly plan as the default. It goes through the view model rather than calling
        // updateSelection directly, so the view model stays the single source of the selection.
        mViewModel!!.selectItemType(ItemType.Year)
        // 加载视频资源
        val uri = Uri.parse("android.resource://${requireContext().packageName}/raw/${R.raw.subscription}")
        videoView.setVideoURI(uri)
        // The background is cleared only once the video is prepared, so it stays visible until
        // playback can start.
        videoView.setOnPreparedListener {
            videoView.start()
            videoView.background = null
        }
        // Restarting on completion makes the video loop for as long as the view exists.
        videoView.setOnCompletionListener {
            videoView.start()
        }

        bindViewModel()
    }

    private fun updateSelection(type: ItemType) {
        // Month highlights row 1 and clears row 2. Year, and any other ItemType, highlights row 2
        // and clears row 1. The branch also yields the sku id and price label passed to tracking.
        val (skuId, priceDesc) = when (type) {
            ItemType.Month -> {
                iv_checkbox2.isSelected = false
                view_choose2.isSelected = false
                tv_price2.isSelected = false

                iv_checkbox1.isSelected = true
                view_choose1.isSelected = true
                tv_price1.isSelected = true
                "month_premium" to "monthly $7.99"
            }

            else -> {
                iv_checkbox1.isSelected = false
                view_choose1.isSelected = false
                tv_price1.isSelected = false

                iv_checkbox2.isSelected = true
                view_choose2.isSelected = true
                tv_price2.isSelected = true
                "yearly_premium" to "yearly $29.99 free 3 days"
            }
        }
        // Both tracking calls run on every selection change, including the initial Year selection
        // made in initViews.
        WatermarkTracker.trackSkuChanged(skuId, priceDesc)
        WatermarkTracker.trackClick("商品切换")
    }

    private fun bindViewModel() {
        mViewModel!!.discountPercent.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            // A percent of zero or less hides the badge and its container together. For example,
            // 30 shows both with the text "30%". When the percent is not positive, the old text is
            // left as it was.
            iv_discount_anim.visibility = if (it <= 0) { View.INVISIBLE } else { View.VISIBLE }
            ll_discount.visibility = iv_discount_anim.visibility
            if (it > 0) {
                tv_discount.text = "$it%"
            }
        }.addTo(mDisposables)
        mViewModel!!.skuLoading.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            rl_loading.visibility = if (it) { View.VISIBLE } else { View.INVISIBLE }
        }.addTo(mDisposables)
        mViewModel!!.loading.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            ll_retry.visibility = if (it) { View.VISIBLE } else { View.INVISIBLE }
        }.addTo(mDisposables)
        mViewModel!!.message.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            tv_error_msg.text = it
        }.addTo(mDisposables)
        mViewModel!!.skuLoaded.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            sv_content.visibility = if (it) { View.VISIBLE } else { View.INVISIBLE }
        }.addTo(mDisposables)
        // Splits each emitted list into single sku items. When the stream completes, the content
        // area is forced visible, whatever skuLoaded last said.
        mViewModel!!.skuDetails.flatMap {
            it.toObservable()
        }.observeOn(AndroidSchedulers.mainThread()).doOnComplete {
            sv_content.visibility = View.VISIBLE
        }.subscribeBy {
            // Only the two known sku ids update a price label. Any other id is ignored.
            when (it.skuId) {
                "month_premium" -> {
                    tv_price1.text = it.combinePriceDesc
                }
                "yearly_premium" -> {
                    tv_price2.text = it.combinePriceDesc
                }
            }
        }.addTo(mDisposables)

        // Selection changes reach the UI only through this stream, so the row highlights always
        // follow the view model's state.
        mViewModel!!.selectedItemType.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            updateSelection(it)
        }.addTo(mDisposables)

        ServiceManager.requiredGet(IGpSubscribeStateService::class.java).observeSubscribed().observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            tv_subscribe_state.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }.addTo(mDisposables)

        iv_close.setOnClickListener(ClickThrottleListener(View.OnClickListener {
            // Closing, and opening either web page, are ignored while a restore is running. Retry,
            // restore and purchase are not blocked this way.
            if (mViewModel!!.isRestoring()) return@OnClickListener
            activity?.finish()
        }))
        view_choose1.setOnClickListener(ClickThrottleListener(View.OnClickListener {
            mViewModel!!.selectItemType(ItemType.Month)
        }))
        view_choose2.setOnClickListener(ClickThrottleListener(View.OnClickListener {
            mViewModel!!.selectItemType(ItemType.Year)
        }))
        iv_retry.setOnClickListener(ClickThrottleListener(View.OnClickListener {
            mViewModel!!.loadSkus()
        }))
        tv_restore.setOnClickListener(ClickThrottleListener(View.OnClickListener {
            WatermarkTracker.trackClick("恢复购买")
            mViewModel!!.restore()
        }))
        tv_privacy_policy.setOnClickListener(ClickThrottleListener(View.OnClickListener {
            if (mViewModel!!.isRestoring()) return@OnClickListener
            WatermarkTracker.trackClick("隐私权限")
            activity?.let {
                Router.with(it).url("https://pages.example/web/h5template/815469aa-3892-46d3-a160-95f59b9a47a4-language=en/dist/index.html").forward()
            }
        }))
        tv_team_service.setOnClickListener(ClickThrottleListener(View.OnClickListener {
            if (mViewModel!!.isRestoring()) return@OnClickListener
            WatermarkTracker.trackClick("用户协议")
            activity?.let {
                Router.with(it).url("https://pages.example/web/h5template/6d015972-0cf4-4e5c-bc2e-36f0f1a35e01-language=en/dist/index.html").forward()
            }
        }))
        // Purchase needs the host activity. If the fragment is detached, the click does nothing.
        rl_continue.setOnClickListener(ClickThrottleListener(View.OnClickListener {
            activity?.let {
                mViewModel!!.purchase(it)
            }
        }))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
