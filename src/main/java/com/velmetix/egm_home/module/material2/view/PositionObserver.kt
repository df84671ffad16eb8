/*
 * Rebinds the owning ProgressTextView's download progress subscription whenever the delegated
 * position changes to a different value.
 */
package com.velmetix.egm_home.module.material2.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PositionObserver(initial: Int, val view: ProgressTextView): ObservableProperty<Int>(initial) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        if(newValue!=oldValue) view.bindDownloadProgress()
    }
}
