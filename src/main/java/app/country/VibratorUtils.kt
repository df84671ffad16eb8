/*
 * Vibrates the device for a given time through the application's Vibrator service, using a
 * one-shot VibrationEffect with an amplitude on Android O and later, and the plain duration call
 * on earlier versions.
 */
package app.country

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import app.util2.getApplication

fun vibrateShort() {
    vibrate(40)
}

fun vibrate(ms: Long, amplitude: Int = VibrationEffect.DEFAULT_AMPLITUDE) {
    val vibrator = getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(ms, amplitude), null)
    } else {
        // The amplitude has no effect on this path.
        vibrator.vibrate(ms)
    }
}

fun vibrateLong() {
    // Uses the same 40 ms as vibrateShort but a fixed amplitude instead of the default.
    vibrate(40, 140)
}
