/*
 * Inflates a view binding of the given class using the inflater for the dialog's own context,
 * through the static inflate(LayoutInflater) found by reflection.
 */
package com.welvilio.veffecto.base.extend

import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.util2.ContextUtils

internal class ViewBindingFromDialog<VIEW_BINDING : ViewBinding>(
    private val dialog: Dialog,
    private val clazz: Class<out ViewBinding>
) : kotlin.jvm.functions.Function0<VIEW_BINDING> {
    override fun invoke(): VIEW_BINDING {
        val inflate = clazz.getMethod("inflate", LayoutInflater::class.java)

        // The inflater comes from dialog.context, so the dialog's themed context shapes the
        // inflated views.
        return inflate
            .invoke(null, ContextUtils.getInflater(dialog.context)) as VIEW_BINDING
    }
}
