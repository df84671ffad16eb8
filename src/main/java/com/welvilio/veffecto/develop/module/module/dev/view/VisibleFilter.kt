/*
 * Gates visibility: returns true only when the input is true and DebugFlags.instance.isDevelop()
 * is true.
 */
package com.welvilio.veffecto.develop.module.module.dev.view

import app.debug.DebugFlags
import io.reactivex.functions.Function

class VisibleFilter : Function<Boolean, Boolean> {
    companion object {
        val instance = VisibleFilter()
    }

    override fun apply(t: Boolean): Boolean {
        return t && DebugFlags.instance.isDevelop()
    }
}
