/*
 * Logical OR of two flags; init uses it to combine the pro and watermark states.
 */
package app.billing.gp.impl

import io.reactivex.functions.BiFunction

internal object OrCombiner : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(t1: Boolean, t2: Boolean): Boolean {
        return t1 || t2
    }

}
