/*
 * Shows two switches that mirror two boolean streams from the view model. Tapping the row around
 * either switch runs the matching view model action. The view model is scoped to the host
 * activity. Updates reach the switches on the main thread, and each subscription is added to the
 * fragment's disposables.
 */
package com.welvilio.veffecto.develop.module.fakelayer.view

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import app.base.ThrottledClickListener
import com.welvilio.veffecto.base.extend.Mode
import app.ui.fragment.BaseFragment
import com.welvilio.veffecto.develop.R
import app.develop.view.FakeLayerFragBinding
import develop.viewmodel.DevelopServiceViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class FakeLayerDevelopFragment: BaseFragment<DevelopServiceViewModel>(
    R.layout.develop_fake_layer_frag
) {
    // The binding is created reflectively, either inflated anew or bound to the fragment's view
    val binding by lazy {
        when (Mode.Bind) {
            Mode.Inflate -> {
                val inflater = LayoutInflater.from(requireContext())
                FakeLayerFragBinding::class.java
                    .getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, inflater) as FakeLayerFragBinding
            }
            // Bind attaches to the view already inflated from develop_fake_layer_frag, which is
            // passed to the constructor.
            Mode.Bind -> {
                // requireView throws if no view exists yet, so binding must first be read in
                // onViewReady or later.
                val view = requireView()
                FakeLayerFragBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, view) as FakeLayerFragBinding
            }
        }
    }
    /**
     * Because the view model is activity-scoped, it outlives this fragment's view.
     */
    override fun createViewModel(): DevelopServiceViewModel = activityViewModels<DevelopServiceViewModel>().value
    override fun onViewReady() {
        super.onViewReady()
        // observeOn hands each value to the main thread before it touches the switch.
        viewModel!!
            .observeFlagOne()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { binding.swIsShowCenterPoint.isChecked = it }
            .addTo(disposables)
        viewModel!!
            .observeFlagTwo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { binding.swIsShowOutRect.isChecked = it }
            .addTo(disposables)
        // Each tap goes through ThrottledClickListener before it reaches the view model. Nothing
        // here sets the switches directly; they change only when the flag streams above emit.
        binding.llIsShowCenterPoint.setOnClickListener(ThrottledClickListener(View.OnClickListener { viewModel!!.runActionOne() }))
        binding.llIsShowOutRect.setOnClickListener(ThrottledClickListener(View.OnClickListener { viewModel!!.runActionTwo() }))
    }
}
