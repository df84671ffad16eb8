/*
 * Combines the three start states into OptionalValue.of(1) only when all three equal 1, and into
 * OptionalValue.of(0) otherwise; for example, (1, 1, 0) gives 0.
 */
package app.ad.service

import app.base.OptionalValue
import io.reactivex.functions.Function3

internal object StateCombiner : Function3<Int, Int, Int, OptionalValue<Int>> {
    override fun apply(t1: Int, t2: Int, t3: Int): OptionalValue<Int> {
        return combineStates(t1, t2, t3)
    }

    fun combineStates(coldStartState: Int, warmStartState: Int, resumeState: Int): OptionalValue<Int> {
        return when {
            coldStartState == 1 && warmStartState == 1 && resumeState == 1 -> OptionalValue.of(1)
            else -> OptionalValue.of(0)
        }
    }
}
