/*
 * Asks a report service for the AppsFlyer-based attribution of an install that is still organic.
 * Failures are retried every 2 s until 120 s have passed since start() or retryCount reaches the
 * limit. start() must run first: it sets the time base and the retry limit, then calls
 * requestAttribution() after a 2 s delay on the IO dispatcher. Each final response or error ends
 * in one AttributionReporter call. A 200 response also hands an AttributionResult to
 * MediaSourceManager.
 */
package mediasource.impl

import android.content.Context
import app.report.api.ReportApiProxy
import com.appsflyer.AppsFlyerLib
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore
import com.dordeno.mobile.platform.mediasource.model.Attribution
import com.dordeno.mobile.platform.mediasource.model.AttributionResult
import com.dordeno.mobile.platform.mediasource.model.From
import com.dordeno.mobile.platform.report.api.model.AppsFlyerPushResponse
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.platform.mobile.sdk.mediasource.MediaSourceManager
import mediasource.base.BaseMediaSource
import mediasource.report.AttributionReporter
import mediasource.util.DeviceInfo
import org.json.JSONObject

class AppsFlyerMediaSource(context: Context) : BaseMediaSource(context) {

    companion object {
        /**
         * Must be set to true before start() is called, or start() returns without doing anything.
         */
        var enabled = false
    }

    val timeoutMillis = 120000
    private var startTime: Long = 0

    override fun start() {
        if (!enabled) {
            return
        }
        startTime = System.currentTimeMillis()
        // Raises the base limit of 5. Twenty retries at 2 s spacing add 40 s of delay, so the 120
        // s timeout only ends retrying when the requests themselves are slow.
        retryLimit = 20
        GlobalScope.launch(Dispatchers.IO) {
            delay(2000)
            requestAttribution()
        }
    }

    override fun requestAttribution() {
        // Once MediaSourceManager holds any attribution other than ORGANIC, pending retries stop
        // here without sending a request.
        if (MediaSourceManager.getInstance().attribution != Attribution.ORGANIC) {
            return
        }
        val map = JSONObject()
        map.put(
            "advertisingId",
            DeviceInfo.getAdid(DordeNoHttpCore.getHttpContext())
        )
        map.put(
            "appsflyerId",
            AppsFlyerLib.getInstance().getAppsFlyerUID(DordeNoHttpCore.getHttpContext())
        )
        ReportApiProxy.getAppsFlyerPushData(map).subscribe(object : Observer<AppsFlyerPushResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(appsFlyerPushResponse: AppsFlyerPushResponse) {
                // A non-200 code is retried until the timeout or retryLimit is reached, then
                // reported once as a failure.
                if (appsFlyerPushResponse.code != 200) {
                    if (!isTimedOut() && retryCount < retryLimit) {
                        retryDelayed(2000)
                    } else {
                        AttributionReporter.reportWithCode(
                            true, From.AFPush,
                            Gson().toJson(appsFlyerPushResponse), retryCount
                        )
                    }
                    return
                }
                // A 200 response with no data or no mediaSource still sends this result, with no
                // fields set, to the manager.
                val result = AttributionResult()
                if (appsFlyerPushResponse.data != null && appsFlyerPushResponse.data.mediaSource != null) {
                    result.attribution = Attribution.Companion.fromMediaSourceName(appsFlyerPushResponse.data.mediaSource)
                    result.from = From.AFPush
                    result.origin = Gson().toJson(appsFlyerPushResponse)
                    result.deepLinkConfigVO = appsFlyerPushResponse.data.deepLinkConfigVO
                    result.campaign = appsFlyerPushResponse.data.campaign
                    result.adset = appsFlyerPushResponse.data.afAdset
                    result.ad = appsFlyerPushResponse.data.afAd
                }

                AttributionReporter.reportWithCode(
                    true, From.AFPush,
                    Gson().toJson(appsFlyerPushResponse),
                    retryCount
                )
                MediaSourceManager.getInstance().onAttributionResult(result)
            }

            // A failed request is retried under the same time and count limits as a non-200 code;
            // when they run out, it is reported as unsuccessful with the exception class and
            // message.
            override fun onError(e: Throwable) {
                if (!isTimedOut() && retryCount < retryLimit) {
                    retryDelayed(2000)
                } else {
                    AttributionReporter.reportWithCode(
                        false,
                        From.AFPush,
                        e.javaClass.simpleName + "-" + e.message,
                        retryCount
                    )
                }
            }

            override fun onComplete() {}
        })
    }

    private fun isTimedOut(): Boolean {
        // If start() never ran, startTime is 0 and this is always true, so any failure is reported
        // at once without a retry.
        return (System.currentTimeMillis() - startTime) >= timeoutMillis
    }
}
