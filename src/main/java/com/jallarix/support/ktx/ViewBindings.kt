/*
 * Creates ViewBinding instances lazily by reflection. On first access, each delegate calls the
 * binding class's static inflate(LayoutInflater) with an inflater from ContextUtils; in Bind mode,
 * the Fragment variant calls bind(View) on the existing view instead.
 */
package com.jallarix.support.ktx

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.util2.ContextUtils

inline fun <reified VB : ViewBinding> View.viewBindings() = lazy {
    val inflater = ContextUtils.getInflater(context)
    // The static method is invoked with a null receiver; if the method is missing, this throws
    // instead of compiling to an error.
    VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
}

inline fun <reified VB : ViewBinding> Dialog.viewBindings() = lazy {
    val inflater = ContextUtils.getInflater(context)
    VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
}

inline fun <reified VB : ViewBinding> Context.viewBindings() = lazy {
    val inflater = ContextUtils.getInflater(this)
    VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
}

inline fun <reified VB : ViewBinding> Activity.viewBindings() = lazy {
    val inflater = ContextUtils.getInflater(this)
    VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
}

/**
 * Inflate needs an attached fragment (requireContext) and Bind needs a created view (requireView);
 * first access earlier throws IllegalStateException.
 */
inline fun <reified VB : ViewBinding> Fragment.viewBindings(mode: Mode) = lazy {
    when (mode) {
        Mode.Inflate -> {
            val inflater = ContextUtils.getInflater(requireContext())
            VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
        }
        Mode.Bind -> {
            val view = requireView()
            VB::class.java.getMethod("bind", View::class.java).invoke(null, view) as VB
        }
    }
}
