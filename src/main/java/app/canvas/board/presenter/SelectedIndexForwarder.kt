/*
 * Relays each index selection into a behavior subject, so later subscribers receive the latest
 * one.
 */
package app.canvas.board.presenter

import com.velmetix.egm_editor.tab.canvas.bean.IndexSelectBean
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

class SelectedIndexForwarder(private val subject: BehaviorSubject<IndexSelectBean>) : Consumer<IndexSelectBean> {
    override fun accept(value: IndexSelectBean) {
        subject.onNext(value)
    }

}
