/*
 * Turns each assigned download percentage into the label of the owning ProgressTextView: a
 * percentage while downloading, otherwise a preset label that depends on the view's lockType.
 */
package com.velmetix.egm_home.module.material2.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ProgressTextObserver(initial: Int, val view: ProgressTextView): ObservableProperty<Int>(initial) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        // Both 0 and 100 count as idle, and the view maps finished downloads back to 0.
        if (newValue != 100 && newValue != 0) {
            view.text = "${newValue}%"
        } else {
            // lock type 1109 adds a lock icon to the label
            if (view.lockType == 1109) {
                view.text = "Use Preset \uD83D\uDD10"
            } else {
                view.text = "Use Preset"
            }
        }
    }
}
