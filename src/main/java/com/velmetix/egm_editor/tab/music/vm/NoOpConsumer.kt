/*
 * Discards every string it receives; the view model subscribes player tokens with it.
 */
package com.velmetix.egm_editor.tab.music.vm

import io.reactivex.functions.Consumer

    object NoOpConsumer : Consumer<String> {
    override fun accept(t: String?) {
    }

}
