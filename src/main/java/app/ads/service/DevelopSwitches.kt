/*
 * Keeps two in-memory boolean switches plus an optional override. Each switch is observable and
 * flipped by a reset-style call, and none of them is persisted. Construction also touches the
 * three paint holder objects.
 */
package app.ads.service

import app.base.OptionalValue
import app.flags.AppFlagStore
import com.xiaojinzi.component.anno.ServiceAnno
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

@ServiceAnno(AppFlagStore::class)
class DevelopSwitches : AppFlagStore {

    private val overlayFlag = BehaviorSubject.createDefault(false)
    private val gridFlag = BehaviorSubject.createDefault(false)

    /**
     * Starts empty; setFlag wraps the given value with OptionalValue.of.
     */
    private val overrideFlag = BehaviorSubject.createDefault(OptionalValue.empty<Boolean>())

    init {
        // The paint lambdas are handed to lazy but not invoked, so no Paint is created here.
        lazy(RedStrokePaint.instance)
        lazy(YellowFillPaint.instance)
        lazy(RedTextPaint.instance)
    }

    override fun observeFlag(): Observable<Boolean> {
        return gridFlag
    }

    override fun setFlag(flag: Boolean) {
        overrideFlag.onNext(OptionalValue.of(flag))
    }

    override fun reset() {
        // Toggles the current grid value, for example false becomes true, and observers of
        // observeFlag get the new value.
        gridFlag.onNext(!gridFlag.value!!)
    }

    override fun observeEnabled(): Observable<Boolean> {
        return overlayFlag
    }

    override fun clearAll() {
        // Toggles the overlay switch seen through observeEnabled.
        overlayFlag.onNext(!overlayFlag.value!!)
    }
}
