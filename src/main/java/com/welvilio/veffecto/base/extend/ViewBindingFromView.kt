/*
 * Inflates a view binding of the given class with the given view as the parent, looking up the
 * three-argument inflate by reflection.
 */
package com.welvilio.veffecto.base.extend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.util2.ContextUtils

internal class ViewBindingFromView<VIEW_BINDING : ViewBinding>(
    private val view: View,
    private val clazz: Class<out ViewBinding>
) : kotlin.jvm.functions.Function0<VIEW_BINDING> {
    override fun invoke(): VIEW_BINDING {
        val inflate = clazz
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)

        // Passing view as the parent with attachToParent false means the new root gets layout
        // params from that parent but is not added to it.
        return inflate
            .invoke(null, ContextUtils.getInflater(view.context), view, false) as VIEW_BINDING
    }
}
