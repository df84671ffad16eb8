/*
 * Requests install attribution for UAC. start calls requestAttribution, which on an IO coroutine
 * builds a JSON body of OS, app and device details. The body goes out through
 * ReportApiProxy.reportUac, and UacResponseObserver handles the reply. That observer can call back
 * into scheduleRetry on this instance. With no advertising id, a failure is reported and no
 * request is sent.
 */
package mediasource.impl

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.report.api.ReportApiProxy
import com.dordeno.mobile.platform.mediasource.model.From
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mediasource.base.BaseMediaSource
import mediasource.report.AttributionReporter
import mediasource.util.DeviceInfo
import org.json.JSONObject

class UacMediaSource(context: Context) : BaseMediaSource(context) {

    override fun start() {
        requestAttribution()
    }

    override fun requestAttribution() {
        // GlobalScope is tied to no caller's lifecycle. The package-manager and advertising-id
        // lookups in buildRequestParams run on the IO dispatcher.
        GlobalScope.launch(Dispatchers.IO) {
            val contentJsonStr = buildRequestParams(context)
            if (contentJsonStr == null) {
                AttributionReporter.report(false, From.UAC, "request is null")
                return@launch
            }
            ReportApiProxy.reportUac(contentJsonStr)
                .subscribe(UacResponseObserver(this@UacMediaSource))
        }
    }

    /**
     * Returns null only when DeviceInfo.getAdid gives null. sdkVersion and appVersion both carry
     * the app's versionName.
     */
    private fun buildRequestParams(context: Context): JSONObject? {
        val pm: PackageManager = context.packageManager
        val pi: PackageInfo = pm.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
        val osVersion = Build.VERSION.RELEASE
        val sdkVersion = pi.versionName
        val appVersion = sdkVersion
        // Splits the microsecond count into seconds and the last six digits. Example: 5123456
        // becomes "5.123456".
        val timestamp = getTimestamp().let { "${it / 1000000}.${it.toString().substring(it.toString().length - 6, it.toString().length)}" }
        val rdId: String = DeviceInfo.getAdid(context) ?: return null
        val request = JSONObject()
        request.put("osVersion", osVersion)
        request.put("sdkVersion", sdkVersion)
        request.put("timestamp", timestamp)
        request.put("appVersion", appVersion)
        request.put("locale", Locale.getDefault().country)
        request.put("device", Build.MODEL)
        request.put("build", "Build/${Build.ID}")
        request.put("rdid", rdId)
        // Sent as 1 when limit-ad-tracking is enabled, otherwise 0.
        request.put("lat", if (DeviceInfo.isLimitAdTrackingEnabled(context)) 1 else 0)
        return request
    }

    // Microseconds: wall-clock millis plus the sub-millisecond part taken from nanoTime
    private fun getTimestamp(): Long {
        val currentTimeMillis = System.currentTimeMillis()
        val nanoTime = System.nanoTime()
        // Example: millis 5123 and nanoTime 987456789 give 987456789 - 987000000 = 456789, then
        // 456789 / 1000 = 456, so the result is 5123456.
        return currentTimeMillis * 1000 + (nanoTime - nanoTime / 1000000 * 1000000) / 1000
    }
}
