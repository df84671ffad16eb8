/*
 * Extension functions that give Views, Dialogs, Contexts, Activities and Fragments a lazy
 * ViewBinding of a reified type, found by reflection on the binding class's static inflate or bind
 * method, so the binding is built on first access and then reused.
 */
package com.welvilio.veffecto.base.extend

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.util2.ContextUtils

inline fun <reified VB : ViewBinding> View.viewBindings(): Lazy<VB> = lazy {
    val inflater = ContextUtils.getInflater(context)
    // The method is static, so the receiver is null; the view is inflated without a parent, and a
    // binding class with no inflate(LayoutInflater) throws on first access.
    VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
}

inline fun <reified VB : ViewBinding> Dialog.viewBindings(): Lazy<VB> = lazy {
    val inflater = ContextUtils.getInflater(context)
    VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
}

inline fun <reified VB : ViewBinding> Context.viewBindings(): Lazy<VB> = lazy {
    val inflater = ContextUtils.getInflater(this)
    VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
}

inline fun <reified VB : ViewBinding> Activity.viewBindings(): Lazy<VB> = lazy {
    val inflater = ContextUtils.getInflater(this)
    VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
}

inline fun <reified VB : ViewBinding> Fragment.viewBindings(mode: Mode): Lazy<VB> = lazy {
    when (mode) {
        Mode.Inflate -> {
            val inflater = ContextUtils.getInflater(requireContext())
            VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
        }
        Mode.Bind -> {
            // requireView throws if it is read before the fragment's view exists, so the Bind mode
            // binding must only be accessed once that view is created.
            val view = requireView()
            VB::class.java.getMethod("bind", View::class.java).invoke(null, view) as VB
        }
    }
}
