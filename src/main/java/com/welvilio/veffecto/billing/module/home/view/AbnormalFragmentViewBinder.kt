/*
 * Builds the view binding for the abnormal subscribe screen on demand, choosing how to get it from
 * the mode set at construction: Inner mode passes an inflater taken from the fragment's context,
 * and Fragment mode passes the fragment's existing root view.
 */
package com.welvilio.veffecto.billing.module.home.view

import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import app.core.common.module.databinding.BillingSubscribeAbnormalFragBinding
import app.ktx.android.ext.inflater

import com.welvilio.veffecto.base.extend.Mode

class AbnormalFragmentViewBinder constructor(private val fragment: Fragment, private val mode: Mode) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        // The binding's static factory methods are looked up reflectively by name
        return when (mode) {
            // requireContext throws while the fragment is not attached, so this branch must run
            // after attachment.
            Mode.Inner -> BillingSubscribeAbnormalFragBinding::class.java
                .getMethod("b", LayoutInflater::class.java)
                .invoke(null, fragment.requireContext().inflater()) as BillingSubscribeAbnormalFragBinding
            // requireView throws while the fragment has no view, for example before onCreateView
            // returns or after onDestroyView.
            Mode.Fragment -> BillingSubscribeAbnormalFragBinding::class.java
                .getMethod("a", View::class.java)
                .invoke(null, fragment.requireView()) as BillingSubscribeAbnormalFragBinding
        }
    }
}
