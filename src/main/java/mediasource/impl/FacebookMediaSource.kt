/*
 * Looks up Facebook's deferred app link for this install and turns a link marked as a Facebook ad
 * into an attribution result. The link is then reported to a report service when reporting is
 * allowed. fetchDeferredLink is the entry point: it uses the SyreTix model's link when one is set,
 * or initializes the Facebook SDK and fetches the link in the SDK callback. deferredReady turns
 * true when the lookup throws, returns no data or yields an ad link. After that, reportIfReady, or
 * a report already started, sends deferredLink.
 */
package mediasource.impl

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.report.net.ReportRequest
import com.dordeno.mobile.platform.mediasource.model.Attribution
import com.dordeno.mobile.platform.mediasource.model.AttributionResult
import com.dordeno.mobile.platform.mediasource.model.From
import com.dordeno.mobile.platform.report.api.model.ReportSourceResponse
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.platform.mobile.sdk.mediasource.MediaSourceManager
import mediasource.deeplink.DeepLinkEvent
import mediasource.report.AttributionReporter
import org.json.JSONObject
import syretix.SyreTixRepository

object FacebookMediaSource {
    private var deferredReady = false
    /**
     * Holds the encoded query of the first ad link; once it is non-empty, any later deferred
     * result is ignored.
     */
    var deferredLink: String? = null

    /**
     * 拉起defer的deepLink
     */
    fun initAppLink(context: Context) {
        try {
            FacebookSdk.sdkInitialize(context) {
                fetchAppLinkData(context)
            }
        } catch (ignore: Throwable) {
            // An SDK failure marks the lookup as finished, so that reportIfReady is not held back
            // by it.
            setDeferredReady(true)
        }
    }

    private fun handleDeferredResult(channelUrl: Uri?) {
        if (!TextUtils.isEmpty(deferredLink)) {
            return
        }
        val token = channelUrl?.encodedQuery

        // Every link that arrives here, ad or not, is passed on as a deep-link event and reported
        // before the pid check.
        MediaSourceManager.getInstance()
            .dispatchDeepLink(DeepLinkEvent(Attribution.Facebook.mediaSourceType, channelUrl))

        if (!TextUtils.isEmpty(token)) {
            AttributionReporter.report(true, From.FB, token)
        } else {
            AttributionReporter.report(false, From.FB, "fb no ref")
        }

        if (TextUtils.equals("FBad", channelUrl?.getQueryParameter("pid"))) {
            deferredLink = token
            setDeferredReady(true)
            val result = AttributionResult()
            result.attribution = Attribution.Facebook
            result.from = From.FB
            result.origin = token

            MediaSourceManager.getInstance().onAttributionResult(result)
            // If reporting has already started, the link is sent now; otherwise a later
            // reportIfReady call sends it.
            if (MediaSourceManager.reportStarted.get()) {
                reportSource()
            }
        }
    }

    private fun setDeferredReady(deferredReady: Boolean) {
        FacebookMediaSource.deferredReady = deferredReady
    }

    private fun fetchAppLinkData(context: Context) {
        try {
            AppLinkData.fetchDeferredAppLinkData(context) { appLinkData ->
                if (appLinkData?.targetUri?.encodedQuery == null) {
                    AttributionReporter.report(false, From.FB, "fb data null")
                    //fb 未返回数据时也设置ready状态为true
                    setDeferredReady(true)
                } else {
                    handleDeferredResult(appLinkData?.targetUri)
                }
            }
        } catch (ignore: Throwable) {
            setDeferredReady(true)
        }
    }

    fun fetchDeferredLink(context: Context) {
        try {
            //类不可用时直接返回
            AppLinkData::class.java.simpleName
        } catch (ignore: Throwable) {
            setDeferredReady(true)
            return
        }

        //fb专项测试方式
        val syreTixModel = SyreTixRepository.getSyreTixModel(context)

        if (syreTixModel?.mediaSource?.facebookDefferDeepLink.isNullOrEmpty()) {
            initAppLink(context)
        } else {
            handleDeferredResult(Uri.parse(syreTixModel?.mediaSource?.facebookDefferDeepLink))
        }
    }

    fun reportIfReady() {
        if (deferredReady) {
            reportSource()
        }
    }

    private fun reportSource() {
        // An empty deferredLink means no ad link was found, so nothing is sent.
        if (TextUtils.isEmpty(deferredLink)) {
            return
        }
        GlobalScope.launch {
            val args = JSONObject()
            args.put("facebook", deferredLink ?: "null")
            ReportRequest.reportSourceAsync(
                "facebook",
                deferredLink

            
            ).subscribe(
                { onReportSuccess(it) },
                { onReportError(it) }
            )
        }
    }

    private fun onReportSuccess(reportSourceResponse: ReportSourceResponse?) {
        AttributionReporter.reportSource(true, "facebook", deferredLink, null)
        // When the reply carries a deep-link config, a second Facebook result is sent to the
        // manager, this time with that config attached.
        val deepLinkConfigVO = reportSourceResponse?.data?.deepLinkResponse
        if (deepLinkConfigVO != null) {
            val result = AttributionResult()
            result.attribution = Attribution.Facebook
            result.from = From.FB
            result.origin = deferredLink
            result.deepLinkConfigVO = reportSourceResponse?.data?.deepLinkResponse
            MediaSourceManager.getInstance().onAttributionResult(result)
        }
    }

    private fun onReportError(throwable: Throwable) {
        AttributionReporter.reportSource(false, "facebook", deferredLink, throwable)
    }
}
