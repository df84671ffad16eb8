package com.welvilio.veffecto.develop.module.module.dev.view

import app.debug.flag.DebugFlags
import g.a.b0.i_2

class VisibleFilter : i_2<Boolean, Boolean> {
    companion object {
        val instance = VisibleFilter()
    }

    override fun apply(t: Boolean): Boolean {
        // Either a false flag or a non-develop build hides the view.
        return t && DebugFlags.isDevelop()
    }
}
