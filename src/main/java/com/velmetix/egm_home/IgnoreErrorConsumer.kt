/*
 * Error handler that discards any Throwable, used to silence Rx failures.
 */
package com.velmetix.egm_home

object IgnoreErrorConsumer : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
