/*
 * Decides TikTok attribution from a map of attribution parameters that is handled once per
 * process. The first call to `tryAttributeTiktok` reads the campaign fields and may force a
 * non-organic TikTok result when the SyreTix test model names a TikTok source. It then builds
 * `tikTokOrigin`, reports the raw parameters and publishes an `AttributionResult`.
 * `reportTiktokIfReady` sends the stored origin once `MediaSourceManager.reportStarted` is set,
 * marks it reported in storage, and publishes a second result if the reply has a deep link.
 */
package mediasource.impl

import android.text.TextUtils
import com.google.gson.Gson
import com.dordeno.mobile.platform.httpcore.DordeNoHttpCore
import com.dordeno.mobile.platform.mediasource.WorkState
import com.dordeno.mobile.platform.mediasource.model.Attribution
import com.dordeno.mobile.platform.mediasource.model.AttributionResult
import com.dordeno.mobile.platform.mediasource.model.From
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.platform.mobile.sdk.mediasource.MediaSourceManager
import app.report.net.ReportRequest
import mediasource.report.AttributionReporter
import org.json.JSONObject
import syretix.SyreTixRepository
import java.util.concurrent.atomic.AtomicBoolean

object MediaSourceTiktok {
    /**
     * Set by the first `tryAttributeTiktok` call whatever its outcome, and never reset here.
     */
    private val attributed = AtomicBoolean(false)

    /**
     * Written by the attribution call and read from coroutines started by `reportTiktokIfReady`.
     */
    @Volatile
    var tikTokOrigin: String? = null
        private set

    @JvmStatic
    fun tryAttributeTiktok(attributionMap: Map<String, Any?>?): Boolean {
        //上报MediaSource的日志
        AttributionReporter.logParams(attributionMap)
        // `getAndSet` lets only the first call go on; a null map or a non-Working state on that
        // call still uses up the flag, and later calls return false.
        if (!attributed.getAndSet(true)) {
            if (attributionMap != null && MediaSourceManager.workState === WorkState.Working) {
                try {
                    // Each field becomes "" when absent and its `toString()` otherwise, so later
                    // steps never see null.
                    var afStatus =
                        if (attributionMap["af_status"] == null) "" else attributionMap["af_status"].toString()
                    var mediaSource =
                        if (attributionMap["media_source"] == null) "" else attributionMap["media_source"].toString()
                    val campaign =
                        if (attributionMap["campaign"] == null) "" else attributionMap["campaign"].toString()
                    val adSet =
                        if (attributionMap["af_adset"] == null) "" else attributionMap["af_adset"].toString()
                    val channel =
                        if (attributionMap["af_channel"] == null) "" else attributionMap["af_channel"].toString()
                    val adName =
                        if (attributionMap["af_ad"] == null) "" else attributionMap["af_ad"].toString()
                    //Tiktok测试框架
                    val syreTixModel =
                        SyreTixRepository.getSyreTixModel(DordeNoHttpCore.getHttpContext())
                    // Test mode applies only when the test model, its `mediaSource` and a
                    // non-empty `tikTok` value are all present.
                    val isTestMode =
                        syreTixModel != null && syreTixModel.mediaSource != null && !TextUtils.isEmpty(
                            syreTixModel.mediaSource.tikTok
                        )
                    if (isTestMode) {
                        afStatus = "Non-organic"
                        mediaSource = "bytedanceglobal_int" //固定值
                    }
                    // The result is false unless the status is not "Organic" (any case) and the
                    // media source equals "bytedanceglobal_int" (any case). For example, status
                    // "Non-organic" with that source goes on, and status "organic" stops.
                    val message = "isTestMode=$isTestMode"
                    //是否tiktok临时获取量
                    if ("Organic".equals(afStatus, ignoreCase = true) || !"bytedanceglobal_int".equals(
                            mediaSource,
                            ignoreCase = true
                        )
                    ) return false

                    //已经上报过，则立刻返回
                    if (MediaSourceManager.getInstance().storage.isTikTokReported) return true
                    // A stored reported flag ends the call above with true, skipping both reports
                    // and the callback.
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("campaign", campaign)
                        jsonObject.put("adset", adSet)
                        jsonObject.put("channel", channel)
                        jsonObject.put("adname", adName)
                        // Outside test mode the origin is JSON with four keys, e.g.
                        // {"campaign":"c1","adset":"","channel":"","adname":""}. In test mode it
                        // is the test model's `tikTok` string unchanged.
                        tikTokOrigin =
                            if (isTestMode) syreTixModel!!.mediaSource.tikTok else jsonObject.toString()
                    } catch (e: Throwable) {
                    }

                    //上报归因原始参数
                    AttributionReporter.report(true, From.Tiktok, tikTokOrigin)

                    //回调归因结果
                    val result = AttributionResult()
                    result.attribution = Attribution.TikTok
                    result.from = From.Tiktok
                    result.campaign = campaign
                    result.adset = adSet
                    result.ad = adName
                    result.origin = tikTokOrigin
                    MediaSourceManager.getInstance().onAttributionResult(result)
                    // Sends the origin now if reporting has already started; otherwise
                    // `reportTiktok` must trigger it later.
                    reportTiktokIfReady()
                    return true
                } catch (e: Throwable) {
                }
            }
        }
        // Reached on repeat calls, on a null map, when not Working, or when any step above threw.
        return false
    }

    fun reportTiktok() {
        reportTiktokIfReady()
    }

    fun reportTiktokIfReady() {
        // Needs both a non-empty origin and the started flag, so a call before attribution or
        // before reporting starts does nothing.
        if (!TextUtils.isEmpty(tikTokOrigin) && MediaSourceManager.reportStarted.get()) {
            GlobalScope.launch {
                // The reported flag is set before the request is sent, so a failed request still
                // leaves it set.
                MediaSourceManager.getInstance().storage.setTikTokReported(true)
                ReportRequest.reportSourceAsync("tiktok", tikTokOrigin)
                    .subscribe({ reportSourceResponse ->
                        val message =
                            "_MediaSourceTiktok sourceReport onSuccess reportSourceResponse = " + Gson()
                                .toJson(reportSourceResponse)

                        //上报归因源记录上报结果
                        AttributionReporter.reportSource(true, "tiktok", tikTokOrigin, null)
                        // A deep-link reply publishes a second TikTok result that carries only the
                        // deep link config and origin.
                        if (reportSourceResponse?.data?.deepLinkResponse != null) {
                            val result = AttributionResult()
                            result.attribution = Attribution.TikTok
                            result.deepLinkConfigVO = reportSourceResponse.data.deepLinkResponse
                            result.from = From.Tiktok
                            result.origin = tikTokOrigin
                            MediaSourceManager.getInstance().onAttributionResult(result)
                        }
                    }, {
                        //上报归因源记录上报结果
                        AttributionReporter.reportSource(false, "tiktok", tikTokOrigin, it)
                    })
            }
        }
    }
}
