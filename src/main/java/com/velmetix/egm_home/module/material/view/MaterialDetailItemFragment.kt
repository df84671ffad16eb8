/*
 * Shows one page of a material detail pager. It reads its item and positions from arguments, binds
 * the item's image URLs into MaterialDetailItemView and sets a shared-element transition name. The
 * view model comes from the host activity's store, so every page shares label, categoryCount and
 * scrollProgressSubject. A page takes only scroll events tagged with its own position and turns
 * them into a parallax offset. On resume it writes its category index into the activity result.
 */
package com.velmetix.egm_home.module.material.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.velmetix.egm_home.R
import com.velmetix.egm_home.module.material.vm.MaterialDetailViewModel
import com.velmetix.egm_home.module.material.vm.MaterialDetailViewModel.MaterialDetailItemBeanVO
import app.ui.fragment.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MaterialDetailItemFragment : BaseFragment<MaterialDetailViewModel>(R.layout.home_material_detail_frag_item) {

    companion object {
        /**
         * The argument keys here must match the ones read by the lazy properties below.
         */
        fun newInstance(item: MaterialDetailItemBeanVO, initPosition: Int, position: Int): MaterialDetailItemFragment {
            return MaterialDetailItemFragment().also {
                it.arguments = Bundle().also { b ->
                    b.putParcelable("data", item)
                    b.putInt("initPosition", initPosition)
                    b.putInt("position", position)
                }
            }
        }
    }

    private val initPosition by lazy {
        arguments?.getInt("initPosition")?: 0
    }

    private val position by lazy {
        // A missing bundle falls back to 0.
        arguments?.getInt("position")?: 0
    }

    private val itemData by lazy {
        arguments?.getParcelable<MaterialDetailItemBeanVO>("data")
    }

    /**
     * requireView throws if this is read before the view exists or after it is destroyed.
     */
    private val materialDetailItemView: MaterialDetailItemView
        get() = requireView().findViewById(R.id.materialDetailItemView)!!

    private val itemView: View?
        get() = materialDetailItemView

    /**
     * Created once and reused, so each resume overwrites the same currentPosition extra.
     */
    private val resultIntent by lazy {

        Intent().also {
            it.putExtra("materialDetailTransition", requiredViewModel().label)
        }

    }

    override fun createViewModel(): MaterialDetailViewModel {
        // Scoped to the activity's ViewModelStore rather than the fragment's, so all pages get one
        // shared instance.
        return createViewModelLazy(
            MaterialDetailViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelProviderFactory }
        ).value
    }

    override fun onViewReady() {
        super.onViewReady()

        // The modulo maps a pager position to a category index, e.g. position 7 with categoryCount
        // 5 gives 2; a categoryCount of 0 would throw ArithmeticException.
        materialDetailItemView.position = position % requiredViewModel().categoryCount
        materialDetailItemView.bindUrls(itemData?.urls ?: emptyList())

        activity?.also {
            // % binds before +, so the name is label followed by the category index, e.g. label +
            // "2" for position 7 of 5.
            itemView?.transitionName = requiredViewModel().label + position % requiredViewModel().categoryCount
            lifecycleScope.launch {
                // Waits 220 ms, then starts the activity's postponed enter transition;
                // lifecycleScope cancels this if the fragment is destroyed first.
                delay(220L)
                ActivityCompat.startPostponedEnterTransition(it)
            }
        }

        requiredViewModel().scrollProgressSubject.filter {
            // Each pair carries a page position first and a progress value second; only this
            // page's events pass.
            it.first == position
        }.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            updateProgress(it.second)
        }).addTo(disposables)

    }

    override fun onResume() {
        super.onResume()
        (position % requiredViewModel().categoryCount).let {
            resultIntent.putExtra("currentPosition", it)
        }
        // Each resume sets RESULT_OK again, so the result holds the index of the last resumed
        // page.
        activity?.setResult(Activity.RESULT_OK, resultIntent)
    }

    override fun onPause() {
        super.onPause()
    }

    private fun updateProgress(progress: Float) {
        materialDetailItemView?.setProgress(progress)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
