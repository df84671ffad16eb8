/*
 * Schedules a redraw of the owning VideoProgressView each time its progress fraction is assigned,
 * and postInvalidate can be called from any thread.
 */
package com.velmetix.egm_home.module.material2.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class VideoProgressObserver(initial: Float, val view: VideoProgressView): ObservableProperty<Float>(initial) {
    override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
        view.postInvalidate()
    }
}
