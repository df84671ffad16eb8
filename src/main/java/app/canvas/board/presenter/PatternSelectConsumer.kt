/*
 * Turns each index selection into the matching pattern, or an empty value when no position is
 * given, and pushes it into the selected-pattern subject.
 */
package app.canvas.board.presenter

import app.base.OptionalValue
import com.velmetix.egm_editor.tab.canvas.bean.IndexSelectBean
import com.velmetix.egm_editor.tab.canvas.bean.PatternBean
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

class PatternSelectConsumer(private val subject: BehaviorSubject<OptionalValue<PatternBean>>, private val patternUseCase: PatternUseCaseImpl) : Consumer<IndexSelectBean> {
    override fun accept(value: IndexSelectBean) {
        subject.onNext(if (value.position != null) OptionalValue.ofNullable(patternUseCase.patternList[value.position!!]) else OptionalValue.empty())
    }
}
