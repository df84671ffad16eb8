/*
 * While debug flags are enabled, a long press removes the isDevelopViewVisible develop entry.
 */
package com.velmetix.egm_home

import android.view.View

import app.debug.DebugFlags
import app.theme.ServiceLocator

object DevelopViewLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (DebugFlags.instance.isEnabled()) {
            ServiceLocator.getDevelopService()
                .remove("isDevelopViewVisible")
            // Returning true consumes the long press; false lets default handling run.
            return true
        }
        return false
    }
}
