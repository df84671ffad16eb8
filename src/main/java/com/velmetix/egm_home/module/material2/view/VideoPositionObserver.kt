/*
 * Resets the owning VideoProgressView's bar to zero on every assignment of its page position, even
 * when the value is unchanged.
 */
package com.velmetix.egm_home.module.material2.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class VideoPositionObserver(initial: Int, val view: VideoProgressView): ObservableProperty<Int>(initial) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        view.progress=0f
    }
}
