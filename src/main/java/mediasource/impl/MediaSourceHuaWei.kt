/*
 * Collects device identifiers, sends them in a hardware report and turns the server reply into an
 * attribution result. start runs only when the class-wide enabled flag is set, and it leads to
 * requestAttribution. requestAttribution builds the JSON on the main dispatcher and subscribes a
 * nested observer to the request. On success the observer passes the result to MediaSourceManager;
 * on failure it reports the error and calls the base class's scheduleRetry.
 */
package mediasource.impl

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.dordeno.mobile.platform.mediasource.model.Attribution
import com.dordeno.mobile.platform.mediasource.model.AttributionResult
import com.dordeno.mobile.platform.mediasource.model.From
import com.dordeno.mobile.platform.report.api.model.ReportSourceResponse
import app.platform.mobile.sdk.fingerprint.DeviceFingerprint
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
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

class MediaSourceHuaWei(context: Context) : BaseMediaSource(context) {
    override fun start() {
        if (enabled) {
            requestAttribution()
        }
    }

    override fun requestAttribution() {
        // Uses the main dispatcher, and await suspends the coroutine instead of blocking the
        // thread during the OAID polling.
        GlobalScope.launch(Dispatchers.Main) {
            val jsonObject = JSONObject()
            val gaid = DeviceInfo.getAdid(context)
            // The gaid key is added only when an id is present.
            if (!gaid.isNullOrEmpty()) {
                jsonObject.put("gaid", gaid)
            }
            var oaid: String? = null
            oaid = try {
                // Polls for the OAID. An empty value makes map return null, which RxJava 2 treats
                // as an error, and retry resubscribes up to 100 more times after the 50 ms delay.
                // That allows about 101 × 50 ms, roughly 5 s, before onErrorReturn gives "".
                Single.just(true)
                    .delay(50, TimeUnit.MILLISECONDS)
                    .map {
                        val tempOaid = OaidProvider.getOaid()
                        if (TextUtils.isEmpty(tempOaid)) {
                            return@map null
                        }
                        tempOaid
                    }
                    .retry(100L)
                    .onErrorReturn { _ ->
                        ""
                    }.await()
            } catch (ignored: Exception) {
                null
            }
            // A null oaid, which comes only from an exception in await, leaves the key out,
            // because org.json's put removes the name on null; an exhausted retry sends "".
            jsonObject.put("oaid", oaid)
            jsonObject.put("uuid", DeviceFingerprint.getFingerprint(context))
            jsonObject.put("androidId", DeviceInfo.getAndroidId(context))
            ReportRequest.reportHardware(jsonObject)
                .subscribe(HuaweiReportObserver(this@MediaSourceHuaWei))
        }
    }

    /**
     * Holds its MediaSourceHuaWei so that a failure can start that instance's retry.
     */
    private class HuaweiReportObserver(private val source: MediaSourceHuaWei) :
        SingleObserver<ReportSourceResponse> {
        override fun onSubscribe(d: Disposable) {}
        override fun onSuccess(response: ReportSourceResponse) {
            val result = AttributionResult()
            result.attribution = Attribution.HUAWEI
            result.from = From.HUAWEI
            val originJson: String
            // With no data, the result still reaches MediaSourceManager, but without a deep link
            // config or origin; only the log records the text "null".
            if (response.data == null) {
                originJson = "null"
            } else {
                originJson = Gson().toJson(response.data)
                result.deepLinkConfigVO = response.data.deepLinkResponse
                result.origin = originJson
            }
            AttributionReporter.report(true, From.HUAWEI, originJson)
            MediaSourceManager.getInstance().onAttributionResult(result)
        }

        override fun onError(e: Throwable) {
            AttributionReporter.reportWithCode(
                false,
                From.HUAWEI,
                e.javaClass.simpleName + "-" + e.message,
                0
            )
            // Each failure is logged with code 0 and then passed to the base class for retry
            // scheduling.
            source.scheduleRetry()
        }
    }

    companion object {
        /**
         * Shared by all instances; start checks it each time it is called.
         */
        var enabled = false
    }
}
