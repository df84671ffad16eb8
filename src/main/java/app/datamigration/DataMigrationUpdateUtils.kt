package app.datamigration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Delivers a migration callback of type [what] to [listener] on the main thread.
 */
fun callback(
    what: Int,
    soundVolumeValue: Float = 0f,
    totalDuration: Long = 0,
    childDataFlag: Boolean = false,
    errorFlag: Boolean = false,
    errorMessage: String = "success",
    listener: ActionListener?
) {
    // Runs on the main dispatcher, so listeners are always called on the main thread whatever
    // thread calls this; the call returns before delivery.
    GlobalScope.launch(Dispatchers.Main) {
        if (what == 0) {
            listener?.onStart()
        } else if (what == 1) {
            listener?.onVolumeChanged(soundVolumeValue)
        } else if (what == 2) {
            listener?.onError(errorFlag, errorMessage)
            // An error callback also ends the migrating state.
            DataMigrationHelper.setMigrating(false)
        }
        if (what == 3) {
            listener?.onProgress(totalDuration)
        } else if (what == 4) {
            listener?.onChildChanged(childDataFlag, listener)
        }
    }
}
