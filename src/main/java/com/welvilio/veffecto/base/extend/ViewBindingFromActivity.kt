/*
 * Builds a view binding of the given class for an activity by reflectively calling the class's
 * static inflate method with the activity's inflater from ContextUtils.
 */
package com.welvilio.veffecto.base.extend

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.util2.ContextUtils

internal class ViewBindingFromActivity<VIEW_BINDING : ViewBinding>(
    private val activity: Activity,
    private val clazz: Class<out ViewBinding>
) : kotlin.jvm.functions.Function0<VIEW_BINDING> {
    override fun invoke(): VIEW_BINDING {
        // getMethod throws NoSuchMethodException unless the class has a public
        // inflate(LayoutInflater).
        val inflate = clazz.getMethod("inflate", LayoutInflater::class.java)

        return inflate.invoke(null, ContextUtils.getInflater(activity)) as VIEW_BINDING
    }
}
