/*
 * A compound widget that switches between two states by animation. Collapsed, only the apply icon
 * shows. Expanded, the apply text widens to 98dp, the cancel icon fades in and the mask shows.
 * Tapping the icon expands through handleApply and showCancel, and tapping cancel collapses
 * through handleCancel and showApplyAll. The current state is held only in the child views'
 * visibilities.
 */
package com.velmetix.egm_editor.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.util2.ScreenUtils
import com.velmetix.egm_editor.R
import view.click.ViewClicks

class ApplyAllBtn : RelativeLayout {
    companion object {

        /**
         * The companion has no instance, so these helpers take the widget; handleCancel collapses
         * it.
         */
        private fun handleCancel(applyAllLayout: ApplyAllBtn) {
            applyAllLayout.showApplyAll()
        }

        /**
         * Expanding does not notify applyAllListener; only a tap on tvApply does.
         */
        private fun handleApply(applyAllLayout: ApplyAllBtn) {
            applyAllLayout.showCancel()
        }

    }
    /**
     * onApply is called only from the tvApply click binding.
     */
    var applyAllListener: ApplyAllListener? = null

    /**
     * These lateinit views are set in initView, which every constructor calls, so they are ready
     * once construction returns.
     */
    lateinit var ivApplyAll: ImageView
    lateinit var tvApply: TextView
    lateinit var ivCancel: ImageView
    lateinit var viewMask: View

    interface ApplyAllListener {
        fun onApply()
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        initView(context)
    }

    fun initView(context: Context) {
        // attachToRoot is true, so the returned root is this widget and the lookups search its
        // inflated children.
        val root =
            LayoutInflater.from(context).inflate(R.layout.edit_layout_apply_all, this, true)
        ivApplyAll = root.findViewById(R.id.ivApply)!!
        tvApply = root.findViewById(R.id.tvApply)!!
        ivCancel = root.findViewById(R.id.ivCancel)!!
        viewMask = root.findViewById(R.id.viewMask)!!
        ivApplyAll.setOnClickListener { handleApply(this) }
        ViewClicks.bind(object : ViewClicks.ClickCallback<View> {
            override fun onClick(view: View?) {
                handleApply(this@ApplyAllBtn)
            }
        }, ivApplyAll)
        ViewClicks.bind(object : ViewClicks.ClickCallback<View> {
            override fun onClick(view: View?) {
                handleCancel(this@ApplyAllBtn)
            }
        }, ivCancel)
        ViewClicks.bind(object : ViewClicks.ClickCallback<View> {
            override fun onClick(view: View?) {
                applyAllListener?.onApply()
            }
        }, tvApply)
    }

    /**
     * Shrinks tvApply from full width to 0 while fading ivCancel from 1 to 0. The collapsed
     * visibilities are applied only when the animation ends.
     */
    fun showApplyAll() {
        val animatorSet = AnimatorSet()
        val layoutParams = tvApply.layoutParams
        val maxWidth = ScreenUtils.dpToPxInt(98)
        val changeWidth = ValueAnimator.ofInt(100, 0).also {
            it.duration = 200
            it.addUpdateListener { animation ->
                val value: Int = animation.animatedValue as Int
                // This maps the 0..100 animated value to pixels and truncates. For example, if
                // 98dp is 196px, a value of 50 gives 0.5 × 196 = 98px.
                val curWidth: Int = (value * 1.0f / 100 * maxWidth).toInt()
                layoutParams.width = curWidth
                // The params are assigned back because changing the width field alone does not
                // re-lay out the view.
                tvApply.layoutParams = layoutParams
            }

        }
        val hideCancel = ObjectAnimator.ofFloat(ivCancel, "alpha", 1f, 0f).also {
            it.duration = 200
        }
        animatorSet.play(changeWidth).with(hideCancel)
        // The set's duration of 200ms is applied to both child animators.
        animatorSet.duration = 200
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                ivApplyAll.visibility = View.VISIBLE
                ivCancel.visibility = View.INVISIBLE
                tvApply.visibility = View.INVISIBLE
                viewMask.visibility = View.INVISIBLE
            }

            // The mask is set visible on cancel, but Android still calls onAnimationEnd after a
            // cancel, which then hides it again.
            override fun onAnimationCancel(animation: Animator) {
                viewMask.visibility = View.VISIBLE

            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet.start()
    }

    /**
     * The reverse of showApplyAll: tvApply grows from 0 to 98dp while ivCancel fades in.
     */
    fun showCancel() {
        val animatorSet = AnimatorSet()
        val layoutParams = tvApply.layoutParams
        val maxWidth = ScreenUtils.dpToPxInt(98)
        val changeWidth = ValueAnimator.ofInt(0, 100).also {
            it.duration = 200
            it.addUpdateListener { animation ->
                val value: Int = animation.animatedValue as Int
                val curWidth: Int = (value * 1.0f / 100 * maxWidth).toInt()
                layoutParams.width = curWidth
                tvApply.layoutParams = layoutParams
            }

        }
        val showCancel = ObjectAnimator.ofFloat(ivCancel, "alpha", 0f, 1f).also {
            it.duration = 200
        }
        animatorSet.play(changeWidth).with(showCancel)
        animatorSet.duration = 200
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // These are set at the start so tvApply is visible while it widens from zero.
                ivApplyAll.visibility = View.INVISIBLE
                ivCancel.visibility = View.VISIBLE
                tvApply.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                // The mask is shown only after expansion finishes.
                viewMask.visibility = View.VISIBLE
            }

            // On cancel, the mask is hidden first; the onAnimationEnd call that follows then shows
            // it.
            override fun onAnimationCancel(animation: Animator) {
                viewMask.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet.start()
    }

    fun setBgRes(res: Int) {
        // The background goes on viewMask, which is visible only in the expanded state.
        viewMask.setBackgroundResource(res)
    }
}
