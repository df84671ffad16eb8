/*
 * Sends device identifiers to the attribution service and turns the reply into an attribution
 * result. `requestAttribution` builds a JSON body on the IO dispatcher from the Android ID hash,
 * fingerprint, ad ID, OAID and OS details. It posts the body through
 * `ReportRequest.reportLinkRecord` and reports the raw reply. If the reply carries a campaign, it
 * maps the reply type to a source key, stores the key and raw origin in instance fields, and hands
 * the result to `MediaSourceManager`. `sourceReport` and `retryReport` read those fields to send
 * the source record once reporting has started.
 */
package mediasource.impl

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.google.gson.Gson
import com.dordeno.mobile.platform.mediasource.model.Attribution
import com.dordeno.mobile.platform.mediasource.model.AttributionResult
import com.dordeno.mobile.platform.mediasource.model.From
import com.dordeno.mobile.platform.report.api.model.ReportThirdtResponse
import app.platform.mobile.sdk.fingerprint.DeviceFingerprint
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import app.platform.mobile.sdk.mediasource.MediaSourceManager
import app.report.net.ReportRequest
import mediasource.base.BaseMediaSource
import mediasource.report.AttributionReporter
import mediasource.util.DeviceInfo
import mediasource.util.OaidProvider
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class MediaSourceServer(context: Context) : BaseMediaSource(context) {

    val tag = "MediaSourceServer"
    /**
     * Publicly readable but only settable inside the class; it stays at 0 here and is matched
     * against the reply's `type` alongside `kuaishouType` (2).
     */
    var douyinType: Int = 0
        private set
    val kuaishouType: Int = 2
    /**
     * `key` and `origin` hold the last matched source and raw reply JSON, so `retryReport` can
     * resend them later; both stay null until a reply with a campaign arrives.
     */
    private var key: String? = null
    private var origin: String? = null

    override fun start() {
        // Only hops to a coroutine; `requestAttribution` launches its own IO coroutine, so the
        // work does not run on the caller's thread.
        GlobalScope.launch {
            val message = "$tag init"
            requestAttribution()
        }
    }

    override fun requestAttribution() {
        GlobalScope.launch(Dispatchers.IO) {
            val jsonObject = JSONObject()
            //androidid
            val androidId = DeviceInfo.getAndroidIdMd5(context)
            if (androidId.isNotEmpty()) {
                jsonObject.put("androidId", androidId)
            }
            //uuid
            jsonObject.put("uuid", DeviceFingerprint.getFingerprint(context))
            //gpid
            DeviceInfo.getAdid(context)?.let {
                if (it.isNotEmpty()) {
                    jsonObject.put("gpid", it)
                }
            }
            //oaid
            var oaid: String? = null
            // Polls for the OAID: each attempt waits 50 ms and then reads it, and an empty value
            // is mapped to null, which RxJava 2 treats as an error. `retry(100)` resubscribes up
            // to 100 more times, about 101 × 50 ms ≈ 5 s at most, before `onErrorReturn` yields
            // "".
            try {
                oaid = Single.just(true)
                    .delay(50, TimeUnit.MILLISECONDS)
                    .map {
                        val oaid = OaidProvider.getOaid()
                        return@map if (TextUtils.isEmpty(oaid)) null else oaid
                    }
                    .retry(100)
                    .onErrorReturn { "" }
                    .await()
            } catch (e: Exception) {}

            // After exhausted retries the OAID is "", which is non-null and is still sent; it
            // stays null only if `await` threw.
            oaid?.let {
                jsonObject.put("oaid", it)
            }
            //system
            jsonObject.put("appSystem", "Android")
            //version
            jsonObject.put("appSystemVersion", Build.VERSION.RELEASE)
            //device
            jsonObject.put("deviceName", "${Build.BRAND} ${Build.MODEL}")
            // 请求
            var reportThirdResponse: ReportThirdtResponse? = null
            // Posts the body and suspends until the reply arrives; the `doOnEvent` callback only
            // runs on success.
            try {
                reportThirdResponse = ReportRequest.reportLinkRecord(jsonObject)
                    .doOnEvent { success, _ ->
                        success?.let {
                            val message = "$tag response = ${Gson().toJson(success)}"
                        }
                    }
                    .observeOn(Schedulers.io())
                    .await()
            } catch (e: Exception) {
                val message = "$tag error = "
                // Records the failure type and message with code 0 and calls
                // `retryDelayed(2000L)`. Execution then continues with a null response, so the raw
                // report below is sent with null data and the method returns at the campaign
                // check.
                AttributionReporter.reportWithCode(
                    false,
                    From.Third,
                    e.javaClass.simpleName + "-" + e.message,
                    0
                )
                retryDelayed(2000L)
            }

            val value = reportThirdResponse?.data

            // The reply's data serialised to JSON serves as both the raw report payload and the
            // origin stored for source reporting.
            val originData = if (value == null) null else Gson().toJson(value)

            //上报归因原始参数
            AttributionReporter.report(true, From.Third, originData)

            // The raw report has already gone out; only replies with non-empty campaign data
            // produce an attribution result.
            if (value == null || TextUtils.isEmpty(value.campaign)) return@launch

            val result = AttributionResult()
            result.from = From.Third
            result.deepLinkConfigVO = reportThirdResponse?.data?.deepLinkConfigVO
            result.origin = originData
            // Any other type leaves attribution and key unchanged; while key is null,
            // sourceReport sends nothing.
            when (value.type) {
                douyinType -> {
                    result.attribution = Attribution.DouYin
                    key = "douyin"
                }
                kuaishouType -> {
                    result.attribution = Attribution.KuaiShou
                    key = "kuaishou"
                }
            }
            // Stored before `sourceReport`, because that method also requires the `origin` field
            // itself to be non-empty.
            this@MediaSourceServer.origin = originData
            sourceReport(key, origin)
            MediaSourceManager.getInstance().onAttributionResult(result)
        }
    }

    /**
     * Resends with the stored key and origin; it does nothing until a DouYin or KuaiShou reply has
     * set both.
     */
    fun retryReport() {
        sourceReport(key, origin)
    }

    fun sourceReport(key: String?, origin: String?) {
        // A null or empty key or origin ends the call, e.g. for a reply type other than the two
        // known ones.
        if (key.isNullOrEmpty() || origin.isNullOrEmpty()) return
        // Sending also waits for `MediaSourceManager.reportStarted`; if that is still false,
        // nothing is queued here and `retryReport` must be called later.
        if (!TextUtils.isEmpty(this.origin) && MediaSourceManager.reportStarted.get()) {
            GlobalScope.launch {
                val jsonObject = JSONObject()
                jsonObject.put(key, origin)
                // The record is sent as key plus raw origin, and the outcome is reported through
                // `reportSource` with the error on failure.
                ReportRequest.reportSourceAsync(key, origin)
                    .subscribe({ reportSourceResponse ->
                        val message = "sourceReport onSuccess reportSourceResponse = " +
                                Gson().toJson(reportSourceResponse)

                        //上报归因源记录上报结果
                        AttributionReporter.reportSource(true, key, origin, null)

                    }, {
                        //上报归因源记录上报结果
                        AttributionReporter.reportSource(false, key, origin, it)
                    })
            }
        }
    }

}
