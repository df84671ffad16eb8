/*
 * Creates a view binding for any Context by reflectively invoking the binding class's one-argument
 * inflate with that context's inflater.
 */
package com.welvilio.veffecto.base.extend

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.util2.ContextUtils

internal class ViewBindingFromContext<VIEW_BINDING : ViewBinding>(
    private val context: Context,
    private val clazz: Class<out ViewBinding>
) : kotlin.jvm.functions.Function0<VIEW_BINDING> {
    override fun invoke(): VIEW_BINDING {
        val inflate = clazz.getMethod("inflate", LayoutInflater::class.java)

        // The receiver is null because inflate is static, and the cast is unchecked, so a
        // mismatched type parameter only fails where the result is used.
        return inflate.invoke(null, ContextUtils.getInflater(context)) as VIEW_BINDING
    }
}
