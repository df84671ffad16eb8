/*
 * Drives a subscription screen that preselects the yearly item, loops a bundled video, and routes
 * close, purchase and restore taps through a view model shared with the host activity. A
 * subscription-state stream toggles a status label, and the next button pulses in scale for as
 * long as the animator runs. Rx subscriptions are collected in mDisposables from the base
 * fragment.
 */
package com.welvilio.veffecto.billing.gp.module.home.view

import android.animation.ValueAnimator
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.fragment.app.activityViewModels

import com.bumptech.glide.Glide
import com.welvilio.veffecto.billing.gp.module.home.vm.BriveLinViewModel
import com.welvilio.veffecto.subscription.R
import com.xiaojinzi.component.impl.service.ServiceManager

import common.app.base.core.ClickThrottleListener
import common.app.base.core.service.subscription.SubscribeStateService
import common.app.base.core.ui.BaseFragment
import common.app.base.core.util.AppUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import kotlinx.android.synthetic.main.billing_subscribe_abnormal_frag.*

class AbnormalFragment : BaseFragment<BriveLinViewModel>(R.layout.billing_subscribe_abnormal_frag) {

    companion object {
        fun create(): AbnormalFragment {
            return AbnormalFragment()
        }
    }

    // activityViewModels scopes the view model to the host activity, so this fragment sees the
    // same selection and restore state as anything else in that activity.
    override fun createViewModel(): BriveLinViewModel {
        return activityViewModels<BriveLinViewModel>().value
    }

    override fun initView() {
        super.initView()
        val mainLooper = Looper.getMainLooper()
        val thread = mainLooper.thread
        thread.stackTrace
        // 添加状态栏高度和padding
        rl_title_bar
            .setPadding(
                rl_title_bar.paddingLeft,
                AppUtils.getStatusBarHeight(),
                rl_title_bar.right,
                rl_title_bar.bottom
            )

        //设置restore的下划线
        val restoreTv = tv_restore
        val strokeDrawable = restoreTv.paint
        strokeDrawable.flags = Paint.UNDERLINE_TEXT_FLAG //下划线

        // Year is selected before any tap, so the shared view model already holds an item type
        // when purchase is called.
        viewModel!!.selectItemType(BriveLinViewModel.ItemType.Year)


        // 设置视频路径
        val videoUri =
            Uri.parse("android.resource://" + requireContext().packageName + "/raw/" + R.raw.subscription)
        // The URI above names the raw resource by its numeric id rather than by file name.
        videoView.setVideoURI(videoUri)

        // 设置视频准备完成和播放结束的监听器
        videoView.setOnPreparedListener {
            // 开始播放视频
            videoView.start()
            // 隐藏背景
            videoView.background = null
        }
        videoView.setOnCompletionListener {
            // 当视频播放完毕时重新播放
            videoView.start()
        }

        // 设置关闭按钮点击事件
        iv_close.setOnClickListener(
            ClickThrottleListener {
                // Closing is ignored while restoring is true, so the activity is not finished in
                // the middle of a restore.
                if (viewModel!!.restoring) return@ClickThrottleListener
                activity?.finish()
            }
        )

        cl_next.setOnClickListener(
            ClickThrottleListener {
                // requireActivity throws when the fragment is detached, so this null check keeps a
                // late throttled click from crashing.
                if (activity != null) {
                    viewModel!!.purchase(requireActivity())
                }
            }
        )

        tv_restore.setOnClickListener(
            ClickThrottleListener {
                if (activity != null) {
                    viewModel!!.restore()
                }
            }
        )


        ServiceManager.requiredGet(SubscribeStateService::class.java)
            .observeSubscribed()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Updates run on the main thread through observeOn. INVISIBLE keeps the label's
                // space, so the layout does not shift when the state changes.
                tv_subscribe_state
                    .apply {
                        visibility = if (it) View.VISIBLE else View.INVISIBLE
                    }
            }
            .addTo(mDisposables)

        activity?.let {
            // Loading with the activity ties the image request to that activity's lifecycle.
            Glide.with(it).load(R.drawable.res_arrow_right1)
                .into(iv_arrow_right)
        }

        //开始执行动画(规模在1.0f和1.1f中循环)
        startPulseAnimation()

    }

    fun startPulseAnimation() {
        val viewToAnimate = cl_next
        // Animates from the current scaleX toward the other end of the 1.0–1.1 range. Starting at
        // 1.0, it reaches 1.1 in 500 ms, and REVERSE with INFINITE brings it back, so one full
        // pulse takes 1000 ms.
        val valueAnimator = ValueAnimator.ofFloat(
            viewToAnimate.scaleX,
            if (viewToAnimate.scaleX == 1.0f) 1.1f else 1.0f
        ).setDuration(500)
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.repeatMode = ValueAnimator.REVERSE
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener { animation ->
            val scale = animation.animatedValue as Float
            viewToAnimate?.scaleX = scale
            viewToAnimate?.scaleY = scale
        }
        valueAnimator.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
