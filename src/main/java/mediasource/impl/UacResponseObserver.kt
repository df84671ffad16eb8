/*
 * Receives the UAC report response for a UacMediaSource. A non-200 code is reported as a failure.
 * A 200 code with a campaign name becomes an AttributionResult, which is passed to
 * MediaSourceManager. A stream error is reported with code 0, and the media source then schedules
 * a retry.
 */
package mediasource.impl

import com.dordeno.mobile.platform.mediasource.model.Attribution
import com.dordeno.mobile.platform.mediasource.model.AttributionResult
import com.dordeno.mobile.platform.mediasource.model.From
import com.dordeno.mobile.platform.report.api.model.ReportUACResponse
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.platform.mobile.sdk.mediasource.MediaSourceManager
import mediasource.report.AttributionReporter

class UacResponseObserver : Observer<ReportUACResponse> {

    private val mediaSource: UacMediaSource

    constructor(mediaSource: UacMediaSource) {
        this.mediaSource = mediaSource
    }

    override fun onSubscribe(d: Disposable) {

    }

    /**
     * A 200 response without data, adEvent or campaign name is neither reported nor passed on, and
     * no retry follows.
     */
    override fun onNext(response: ReportUACResponse) {
        if (response.code != 200) {
            AttributionReporter.report(false, From.UAC, response.message)
            return
        }

        if (response.data?.adEvent?.campaignName != null) {
            // The serialized data is stored on the result as origin and also sent as the success
            // report message.
            val origin = Gson().toJson(response.data)
            val attributionResult: AttributionResult = AttributionResult()
            attributionResult.setAttribution(Attribution.UAC)
            attributionResult.setCampaign(response.data.adEvent.campaignName)
            attributionResult.setDeepLinkConfigVO(response.data.deepLinkConfigVO)
            attributionResult.setFrom(From.UAC)
            attributionResult.setOrigin(origin)
            AttributionReporter.report(true, From.UAC, origin)
            MediaSourceManager.getInstance().onAttributionResult(attributionResult)
        }
    }

    override fun onError(e: Throwable) {
        AttributionReporter.reportWithCode(false, From.UAC, "${e.javaClass.simpleName}-${e.message}", 0)
        // Only stream errors trigger a retry. A non-200 code ends after its failure report.
        mediaSource.scheduleRetry()
    }

    override fun onComplete() {

    }
}
