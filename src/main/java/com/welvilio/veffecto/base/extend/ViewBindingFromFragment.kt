/*
 * Produces a fragment's view binding by reflection. The mode picks between inflating a fresh view
 * hierarchy from the fragment's context and binding to the view the fragment already holds.
 */
package com.welvilio.veffecto.base.extend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.util2.ContextUtils

internal class ViewBindingFromFragment<VIEW_BINDING : ViewBinding>(
    private val fragment: Fragment,
    private val clazz: Class<out ViewBinding>,
    private val mode: Mode
) : kotlin.jvm.functions.Function0<VIEW_BINDING> {
    override fun invoke(): VIEW_BINDING {
        with(clazz) {
            return when (mode) {
                // Boolean::class.java is the primitive boolean class, which matches the
                // inflate(LayoutInflater, ViewGroup, boolean) signature; a null parent and false
                // leave the new root unattached.
                Mode.Inflate -> getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )!!
                    .invoke(
                        null,
                        ContextUtils.getInflater(fragment.requireContext()),
                        null,
                        false
                    ) as VIEW_BINDING

                // requireView throws IllegalStateException until the fragment has a view, so Bind
                // mode has to run only after onCreateView has returned one.
                Mode.Bind -> getMethod("bind", View::class.java)!!
                    .invoke(null, fragment.requireView()) as VIEW_BINDING
            }
        }
    }
}
