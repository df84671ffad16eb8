/*
 * Error callback that discards any Throwable it receives.
 */
package app.vcm.config

internal object IgnoreErrorConsumer : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
