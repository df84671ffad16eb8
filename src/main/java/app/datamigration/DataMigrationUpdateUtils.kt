/*
 * Delivers one migration callback, chosen by the code in what, on the main thread through a
 * fire-and-forget coroutine; code 2 also clears the migrating flag.
 */
package app.datamigration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object UpdateCallbackUtils {
/**
 * Delivers a migration callback of type [what] to [callback] on the main thread.
 */
fun notifyCallback(
    what: Int,
    progress: Float = 0f,
    totalSize: Long = 0,
    needContinue: Boolean = false,
    consume: Boolean = false,
    info: String? = "success",
    callback: ActionListener?
) {
    GlobalScope.launch(Dispatchers.Main) {
        if (what == 0) {
            callback?.onStart()
        } else if (what == 1) {
            callback?.onVolumeChanged(progress)
        } else if (what == 2) {
            callback?.onError(consume, info)
            DataMigrationHelper.setMigrating(false)
        }
        // Codes 3 and 4 sit in a separate chain, but because what holds a single value, at most
        // one callback fires.
        if (what == 3) {
            callback?.onProgress(totalSize)
        } else if (what == 4) {
            callback?.onChildChanged(needContinue, callback)
        }
    }
}
}
