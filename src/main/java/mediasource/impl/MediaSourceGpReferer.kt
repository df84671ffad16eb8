/*
 * Reads the Play install referrer once through the Install Referrer library, turns it into a deep
 * link event and a share attribution, and sends it to the server as a source report.
 * fetchInstallReferrer stores the decoded value in the shared referrer field. reportAttribution,
 * launchSourceReport and tryReport all read that field later, so they act only after a referrer
 * has been stored. The server report also waits until MediaSourceManager.reportStarted is set,
 * which tryReport allows to be retried later.
 */
package mediasource.impl

import android.content.Context
import android.os.RemoteException
import android.text.TextUtils
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.gson.Gson
import com.dordeno.mobile.platform.mediasource.model.Attribution
import com.dordeno.mobile.platform.mediasource.model.AttributionResult
import com.dordeno.mobile.platform.mediasource.model.From
import com.dordeno.mobile.platform.report.api.model.DeepLinkConfigVO
import com.dordeno.mobile.platform.report.api.model.ReportSourceResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.platform.mobile.sdk.mediasource.MediaSourceManager
import app.report.net.ReportRequest
import mediasource.deeplink.DeepLinkEvent
import mediasource.deeplink.RefererLinkRestorer
import mediasource.report.AttributionReporter
import org.json.JSONException
import org.json.JSONObject
import syretix.SyreTixRepository
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object MediaSourceGpReferer {
    /**
     * Shared by every method here. It stays null until a non-empty referrer has been decoded, and
     * a later successful fetch overwrites it.
     */
    var referrer: String? = null

    @JvmStatic
    fun fetchInstallReferrer(context: Context) {
        // Touching the class makes a missing library surface as a Throwable, such as
        // NoClassDefFoundError, before any client is built. In that case the code attributes with
        // whatever referrer is already stored.
        try {
            // 检查 InstallReferrer 库是否可用
            InstallReferrerClient::class.java.simpleName
        } catch (e: Throwable) {
            reportAttribution()
            return
        }
        try {
            val client: InstallReferrerClient =
                InstallReferrerClient.newBuilder(context).build()
            client.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            // Connection established.
                            try {
                                val response = client.getInstallReferrer()
                                // Returning here leaves the callback before the common
                                // endConnection at the end of it, so the connection is closed on
                                // this path first.
                                if (TextUtils.isEmpty(response.installReferrer)) {
                                    if (client.isReady) client.endConnection()
                                    return
                                }
                                val settingModel =
                                    SyreTixRepository.getSyreTixModel(context)
                                // A non-empty gpRefer from the stored settings model takes
                                // priority over the Play value; both are URL-decoded as UTF-8, so
                                // for example "a%3Db%26c%3Dd" becomes "a=b&c=d".
                                referrer = if (settingModel?.mediaSource != null &&
                                    !settingModel.mediaSource.gpRefer.isNullOrEmpty()
                                ) {
                                    URLDecoder.decode(settingModel.mediaSource.gpRefer, "utf-8")
                                } else {
                                    URLDecoder.decode(response.installReferrer, "utf-8")
                                }
                                // A null referrer is sent as an empty string. The deep link goes
                                // out before the success report and the share attribution.
                                MediaSourceManager.getInstance().dispatchDeepLink(
                                    DeepLinkEvent(
                                        Attribution.Share.getMediaSourceType(),
                                        referrer ?: ""
                                    )
                                )
                                AttributionReporter.report(true, From.GPRefer, referrer)
                                reportAttribution()
                            } catch (e: RemoteException) {
                                AttributionReporter.report(
                                    false,
                                    From.GPRefer,
                                    e.javaClass.simpleName + "-" + e.message
                                )
                            } catch (e: UnsupportedEncodingException) {
                                AttributionReporter.report(
                                    false,
                                    From.GPRefer,
                                    e.javaClass.simpleName + "-" + e.message
                                )
                            }
                        }
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->  // API not available on the current Play Store app.
                            AttributionReporter.report(
                                false,
                                From.GPRefer,
                                "not supported"
                            )
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->  // Connection couldn't be established.
                            AttributionReporter.report(
                                false,
                                From.GPRefer,
                                "service unavailable"
                            )
                        InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> AttributionReporter.report(
                            false,
                            From.GPRefer,
                            "unknow"
                        )
                        else -> AttributionReporter.report(false, From.GPRefer, "unknow")
                    }
                    // Runs after every response code except the empty-referrer return above, which
                    // already closed the connection.
                    if (client.isReady) client.endConnection()
                }

                override fun onInstallReferrerServiceDisconnected() {
                }
            })
        } catch (e: Throwable) {
            // Catches failures from building the client or starting the connection; the callback's
            // own errors are handled inside it.
            AttributionReporter.report(
                false,
                From.GPRefer,
                e.javaClass.simpleName + "," + e.message
            )
        }
    }

    /**
     * 还原分享链接参数并回传归因结果
     */
    private fun reportAttribution() {
        // Runs with the current referrer, which may still be null when the library is missing.
        // Nothing happens unless the restorer reports a share link.
        val restoreResult = RefererLinkRestorer.restoreFromReferer(referrer)
        if (restoreResult.isShareModel) {
            launchSourceReport()
            var todoCode: String? = null
            var todoContent: String? = null
            val extra = restoreResult.extra
            if (!TextUtils.isEmpty(extra)) {
                try {
                    val jsonExtra = JSONObject(extra)
                    todoCode = jsonExtra.optString("todocode")
                    todoContent = jsonExtra.optString("todocontent")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            val deepLinkConfigVO = DeepLinkConfigVO()
            deepLinkConfigVO.todocode = todoCode
            deepLinkConfigVO.todocontent = todoContent
            deepLinkConfigVO.extra = restoreResult.extra
            // This result is handed to MediaSourceManager as a Share attribution from GPRefer,
            // with the decoded referrer as its origin.
            val result = AttributionResult()
            result.attribution = Attribution.Share
            result.campaign = restoreResult.campaign
            result.adset = restoreResult.adset
            result.ad = restoreResult.ad
            result.deepLinkConfigVO = deepLinkConfigVO
            result.from = From.GPRefer
            result.origin = referrer
            MediaSourceManager.getInstance().onAttributionResult(result)
        }
    }

    /**
     * 向服务器上报，launchSourceReport()
     */
    fun tryReport() {
        // Public entry for sending the source report again, for example once reportStarted has
        // become true. It does nothing while the referrer is empty.
        launchSourceReport()
    }

    private fun onReportSuccess(
        gPReferer: String?,
        reportSourceResponse: ReportSourceResponse
    ) {
        Gson().toJson(reportSourceResponse)
        // The server response is not passed on; only the success, the "gpRefer" tag and the
        // referrer sent are recorded.
        AttributionReporter.reportSource(true, "gpRefer", gPReferer, null)
    }

    private fun onReportError(gPReferer: String?, e: Throwable) {
        AttributionReporter.reportSource(false, "gpRefer", gPReferer, e)
    }

    private fun launchSourceReport() { // 如果gPReferer为空则不执行 source report
        if (referrer.isNullOrEmpty()) {
            return
        }
        // Both conditions must hold: a stored referrer, and MediaSourceManager having started
        // reporting.
        if (TextUtils.isEmpty(referrer) || !MediaSourceManager.reportStarted.get()) return
        GlobalScope.launch {
            val jsonObject = JSONObject()
            // Copied once, so the request and both callbacks use the same value even if the field
            // is replaced while the request runs.
            val referrer = this@MediaSourceGpReferer.referrer
            jsonObject.put("gpRefer", referrer ?: "null")
            ReportRequest.reportSourceAsync("gpRefer", referrer)
                .subscribe(
                    { response -> onReportSuccess(referrer, response) },
                    { e -> onReportError(referrer, e) }
                )
        }
    }
}
