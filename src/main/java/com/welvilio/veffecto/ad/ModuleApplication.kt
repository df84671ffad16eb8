/*
 * Sets up advertising when the app is created: it turns ad logging on only for debug builds,
 * registers the SDK provider, starts SDK initialisation, then reports how long that start call
 * took.
 */
package com.welvilio.veffecto.ad

import android.app.Application
import com.dordeno.jallarix.ads.utils.VivaAdLog
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import ad.core.AdManager
import app.analytics2.EventLogger
import app.country.TimeEventLogger
import app.util2.AppUtils
import app.debug.DebugFlags
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@ModuleAppAnno
class ModuleApplication : IApplicationLifecycle {
    override fun onCreate(application: Application) {
        VivaAdLog.setCanOutputLog(DebugFlags.instance.isDebug)
        AdManager.init(AppUtils.getApplication(), AdSdkProvider())

        // The timestamps bracket only the initSdk call, so consumeTime is the time spent inside
        // it; for example, 1000 and 1120 give 120 ms.
        val startTime = System.currentTimeMillis()
        AdManager.initSdk(
            AppUtils.getApplication(),
            AdInitCallback()
        )
        val endTime = System.currentTimeMillis()

        // Reporting runs one second later in a GlobalScope coroutine tied to no lifecycle, and
        // logs the captured values once as a single event and once as two TimeRecorder entries.
        GlobalScope.launch {
            delay(1000)
            EventLogger.logEventVarargs(
                "initSdkInApplication_consume_init_time",
                "startTime" to startTime.toString(),
                "endTime" to endTime.toString(),
                "consumeTime" to (endTime - startTime).toString(),
            )
            TimeEventLogger.instance.log("TimeRecorder_adMidInitStartTime", startTime)
            TimeEventLogger.instance.log("TimeRecorder_adMidInitEndTime", endTime)
        }
    }

    override fun onDestroy() {
    }
}
