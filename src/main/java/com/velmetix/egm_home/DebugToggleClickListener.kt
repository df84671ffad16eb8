/*
 * Passes every tap on its view to DebugFlags title-click handling.
 */
package com.velmetix.egm_home

import android.view.View

import app.debug.DebugFlags

object DebugToggleClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        DebugFlags.instance.onTitleClick()
    }
}
