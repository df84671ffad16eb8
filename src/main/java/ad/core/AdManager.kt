/*
 * Routes ad calls for integer placements to one of seven SDK client singletons, picked by the ad
 * type that AdParamMgr reports for each placement. canShowAd applies per-placement limits before
 * any load or show. init must run first. It prepares the limiters and sets eventListener and
 * actionListener, which the listener wrappers, forwarders and clients then share. refreshConfig
 * runs a two-step Rx pipeline: it applies a default config list, then fetches and applies a fresh
 * one. Calls go through the placement-to-type lookup each time, so a type change in AdParamMgr
 * redirects the next call.
 */
package ad.core

import ad.limit.ActiveTimeChecker
import ad.limit.CloseCountLimiter
import ad.limit.DisplayLimiter
import ad.limit.IntervalLimiter
import ad.limit.InterstitialListenerWrapper
import ad.limit.NativeListenerWrapper
import ad.limit.SplashListenerWrapper
import ad.limit.VideoListenerWrapper
import ad.limit.ViewListenerWrapper
import ad.tracking.AdEventListener
import ad.tracking.AdLoadTracker
import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import app.consent.ConsentManager
import com.dordeno.jallarix.ads.AbsAdGlobalMgr
import com.dordeno.jallarix.ads.AdParamMgr
import com.dordeno.jallarix.ads.client.BannerAdsClient
import com.dordeno.jallarix.ads.client.InterstitialAdsClient
import com.dordeno.jallarix.ads.client.MediumAdsClient
import com.dordeno.jallarix.ads.client.NativeAdsClient
import com.dordeno.jallarix.ads.client.NativeBannerAdsClient
import com.dordeno.jallarix.ads.client.SplashAdsClient
import com.dordeno.jallarix.ads.client.VideoAdsClient
import com.dordeno.jallarix.ads.entity.AdPositionInfoParam
import com.dordeno.jallarix.ads.entity.AdServerParam
import com.dordeno.jallarix.ads.event.IUserEventListener
import com.dordeno.jallarix.ads.lifecycle.AdApplicationMgr
import com.dordeno.jallarix.ads.listener.InterstitialAdsListener
import com.dordeno.jallarix.ads.listener.NativeAdsListener
import com.dordeno.jallarix.ads.listener.SplashAdsListener
import com.dordeno.jallarix.ads.listener.VideoAdsListener
import com.dordeno.jallarix.ads.listener.VideoRewardListener
import com.dordeno.jallarix.ads.listener.ViewAdsListener
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

object AdManager {
    /**
     * Each client is fetched once, when the object is first used. Each handles only the ad types
     * routed to it in the when blocks below.
     */
    private val nativeBannerClient: NativeBannerAdsClient = NativeBannerAdsClient.getInstance()
    private val nativeClient: NativeAdsClient = NativeAdsClient.getInstance()
    private val bannerClient: BannerAdsClient = BannerAdsClient.getInstance()
    private val interstitialClient: InterstitialAdsClient = InterstitialAdsClient.getInstance()
    private val videoClient: VideoAdsClient = VideoAdsClient.getInstance()
    private val mediumClient: MediumAdsClient = MediumAdsClient.getInstance()
    private val splashClient: SplashAdsClient = SplashAdsClient.getInstance()
    /**
     * Set in init from the provider. Before that it is null, and every ?.let or ?. event report
     * below is skipped.
     */
    private var eventListener: AdEventListener? = null
    /**
     * Built in init around eventListener. loadAd calls its reportInstantResult when the limits
     * refuse a load, and init hands it to five of the clients.
     */
    private var actionListener: AdLoadTracker? = null
    // When set, all placement limits are bypassed
    private var limitsBypassed: Boolean = false

    /**
     * The checks run in order and the first refusal returns false: activation time must have
     * expired, then the display-count, close-count and trigger-interval limits, each read from
     * AdParamMgr for this placement. True comes back only when all four pass, or at once when
     * limitsBypassed is set.
     */
    fun canShowAd(placement: Int): Boolean {
        if (limitsBypassed) return true
        val activeTime = AdParamMgr.getActivationTime(placement)
        if (!ActiveTimeChecker.INSTANCE.isActiveExpired(activeTime)) return false
        val limitDisplay = AdParamMgr.getLimitDisCount(placement)
        if (!DisplayLimiter.INSTANCE.isDisplayAllowed(placement, limitDisplay)) return false
        val limitClose = AdParamMgr.getLimitCloseCount(placement)
        if (!CloseCountLimiter.INSTANCE.isCloseAllowed(placement, limitClose)) return false
        val limitInterval = AdParamMgr.getLimitTriggerInterval(placement)
        if (!IntervalLimiter.INSTANCE.isIntervalAllowed(placement, limitInterval)) return false
        return true
    }

    /**
     * Only view-based types yield a view: 0 and 3 native, 4 banner, 5 splash, 7 native banner, 8
     * medium. Types 2, 1 and unknown types give null. canShowAd is not consulted here.
     */
    fun getAdView(placement: Int): View? {
        val adType = AdParamMgr.getAdType(placement)
        return when (adType) {
            0, 3 -> nativeClient.getAdView(placement)
            4 -> bannerClient.getAdView(placement)
            5 -> splashClient.getView(placement)
            7 -> nativeBannerClient.getAdView(placement)
            8 -> mediumClient.getAdView(placement)
            else -> null
        }
    }

    /**
     * Uses the same routing as getAdView plus 2 interstitial and 1 video. Unlike isAdAvailable, it
     * ignores the placement limits.
     */
    fun hasAd(placement: Int): Boolean {
        val adType = AdParamMgr.getAdType(placement)
        return when (adType) {
            0, 3 -> nativeClient.hasAd(placement)
            4 -> bannerClient.hasAd(placement)
            2 -> interstitialClient.hasAd(placement)
            1 -> videoClient.hasAd(placement)
            5 -> splashClient.hasAd(placement)
            7 -> nativeBannerClient.hasAd(placement)
            8 -> mediumClient.hasAd(placement)
            else -> false
        }
    }

    fun initSdk(ctx: Context, back: AbsAdGlobalMgr.AdSdk.InitCallBack?) {
        AdGlobalMgr.getInstance().initSdkInApplication(ctx, back)
    }

    /**
     * The limits come first, so a placement over its display, close or interval limit reports
     * false even when its client holds a ready ad.
     */
    fun isAdAvailable(placement: Int): Boolean {
        if (!canShowAd(placement)) return false
        val adType = AdParamMgr.getAdType(placement)
        return when (adType) {
            0, 3 -> nativeClient.isAdAvailable(placement)
            4 -> bannerClient.isAdAvailable(placement)
            2 -> interstitialClient.isAdAvailable(placement)
            1 -> videoClient.isAdAvailable(placement)
            5 -> splashClient.isAdAvailable(placement)
            7 -> nativeBannerClient.isAdAvailable(placement)
            8 -> mediumClient.isAdAvailable(placement)
            else -> false
        }
    }

    fun loadAd(context: Context?, placement: Int) {
        // A null context returns before the trigger event, so nothing is counted.
        if (context == null) return
        val adType = AdParamMgr.getAdType(placement)
        // The trigger event is sent before the limit check, so a load the limits refuse is still
        // counted as a trigger.
        eventListener?.let {
            val param = HashMap<String, String>()
            param["display_type"] = adType.toString()
            param["placement"] = placement.toString()
            it.onEvent("Middle_Ad_trigger", param)
        }
        // A refused load reaches no client. The tracker gets the placement and type through
        // reportInstantResult instead.
        if (!canShowAd(placement)) {
            actionListener?.reportInstantResult(placement, adType)
            return
        }
        // An exception from a client's loadAds is printed and swallowed, so a failing load never
        // reaches the caller. Unknown types load nothing.
        try {
            when (adType) {
                0, 3 ->
                    nativeClient.loadAds(context, placement)
                4 ->
                    bannerClient.loadAds(context, placement)
                2 ->
                    interstitialClient.loadAds(context, placement)
                1 ->
                    videoClient.loadAds(context, placement)
                5 ->
                    splashClient.loadAds(context, placement)
                7 ->
                    nativeBannerClient.loadAds(context, placement)
                8 ->
                    mediumClient.loadAds(context, placement)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only types 0, 4, 2 and 1 are released through their clients. For any other type the call has
     * no effect.
     */
    fun releaseAd(placement: Int) {
        val adType: Int = AdParamMgr.getAdType(placement)
        when (adType) {
            0 -> nativeClient.releasePosition(placement)
            4 -> bannerClient.releasePosition(placement)
            2 -> interstitialClient.releasePosition(placement)
            1 -> videoClient.releasePosition(placement)
        }
    }

    /**
     * The untyped listener is cast to the interface the routed client expects and wrapped with
     * eventListener, placement and type. A null or mismatched listener throws in the cast, the
     * catch prints it, and this call sets nothing. eventListener is read now, so a call before
     * init wraps null.
     */
    fun setAdListener(placement: Int, listener: Any?) {
        val adType = AdParamMgr.getAdType(placement)
        try {
            when (adType) {
                0, 3 ->
                    nativeClient.setAdListener(placement, NativeListenerWrapper(eventListener, listener as NativeAdsListener, placement, adType))
                4 ->
                    bannerClient.setAdListener(placement, ViewListenerWrapper(eventListener, listener as ViewAdsListener, placement, adType))
                2 ->
                    interstitialClient.setAdListener(placement, InterstitialListenerWrapper(eventListener, listener as InterstitialAdsListener, placement, adType))
                1 ->
                    videoClient.setAdListener(placement, VideoListenerWrapper(eventListener, listener as VideoAdsListener, placement, adType))
                5 ->
                    splashClient.setAdListener(placement, SplashListenerWrapper(eventListener, listener as SplashAdsListener, placement, adType))
                7 ->
                    nativeBannerClient.setAdListener(placement, ViewListenerWrapper(eventListener, listener as ViewAdsListener, placement, adType))
                8 ->
                    mediumClient.setAdListener(placement, ViewListenerWrapper(eventListener, listener as ViewAdsListener, placement, adType))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * init installs this through AdApplicationMgr. It forwards SDK user events to eventListener
     * and passes an empty map when details is null.
     */
    class AdEventForwarder : IUserEventListener {
        override fun onEvent(key: String, details: HashMap<String, String>?) {
            eventListener?.onEvent(key, details ?: HashMap())
        }
    }

    /**
     * Wraps the caller's reward listener. Each reward first sends "Middle_Ad_finish" with display
     * type, placement and, when info is present, provider order, then calls through to the
     * caller's listener, if there is one.
     */
    class VideoRewardForwarder : VideoRewardListener {
        private var adType: Int = 0
        private var placement: Int = 0
        private var listener: VideoRewardListener? = null

        constructor(adType: Int, placement: Int, listener: VideoRewardListener?) {
            this.adType = adType
            this.placement = placement
            this.listener = listener
        }

        override fun onVideoReward(info: AdPositionInfoParam?, isComplete: Boolean) {
            eventListener?.let {
                val param = HashMap<String, String>()
                if (info != null) param["platform"] = info.providerOrder.toString()
                param["display_type"] = adType.toString()
                param["placement"] = placement.toString()
                it.onEvent("Middle_Ad_finish", param)
            }
            listener?.onVideoReward(info, isComplete)
        }
    }

    /**
     * First step of refreshConfig. A non-empty list goes to AdParamMgr with each item converted by
     * the adapter's buildServerParam, then the adapter is reset and true is emitted. An empty list
     * changes nothing and emits false.
     */
    class ConfigApplyFunction<T> : Function<List<T>, Boolean> {
        private var adapter: AdRequester<T>? = null

        constructor(adapter: AdRequester<T>) {
            this.adapter = adapter
        }

        override fun apply(list: List<T>): Boolean {
            if (list.isNotEmpty()) {
                AdParamMgr.updateConfig(list, object : AdParamMgr.DataAdapter {
                    override fun onDataConvert(data: Any?): AdServerParam? {
                        return adapter?.buildServerParam(data as T)
                    }
                })
                adapter?.reset()
                return true
            }
            return false
        }
    }

    /**
     * Second step. Whatever the first step emitted, it loads a new list from the adapter and
     * applies it the same way. isCallback is the first step's result, and it decides whether to
     * reset again.
     */
    class ConfigRefreshFunction<T> : Function<Boolean, Observable<Boolean>> {
        private var adapter: AdRequester<T>? = null

        constructor(adapter: AdRequester<T>) {
            this.adapter = adapter
        }

        override fun apply(isCallback: Boolean): Observable<Boolean> {
            return adapter?.loadAdList()?.map(object : Function<List<T>, Boolean> {
                override fun apply(list: List<T>): Boolean {
                    AdParamMgr.updateConfig(list, object : AdParamMgr.DataAdapter {
                        override fun onDataConvert(data: Any?): AdServerParam? {
                            return adapter?.buildServerParam(data as T)
                        }
                    })
                    // Example: an empty default list gives false, so the fresh list is applied and
                    // the adapter reset here. A non-empty default gives true: the adapter was
                    // already reset in the first step, and that reset is not repeated.
                    if (!isCallback) adapter?.reset()
                    return true
                }
            })!!
        }
    }

    /**
     * The terminal subscriber of refreshConfig. It ignores values and completion and only prints
     * errors.
     */
    class SilentObserver : Observer<Boolean> {
        fun onResult(result: Boolean) {
        }

        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(result: Boolean) {
            onResult(result)
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Order matters here. The limiters are prepared and the close-count map cleared before any
     * check can run. The SDK lifecycle is hooked with the event forwarder. The tracker reaches
     * native, banner, interstitial, video and splash clients. Consent and the client provider are
     * set last.
     */
    fun init(app: Application, provider: AdSdkProvider) {
        ActiveTimeChecker.INSTANCE.init(app)
        DisplayLimiter.INSTANCE.init(app)
        IntervalLimiter.INSTANCE.init(app)
        CloseCountLimiter.INSTANCE.resetCloseMap()
        AdApplicationMgr.instance.setup(app, AdEventForwarder())
        // This must precede the next line, because AdLoadTracker receives eventListener's value at
        // construction.
        eventListener = provider.getEventListener()
        actionListener = AdLoadTracker(eventListener)
        nativeClient.setAdRealActionListener(actionListener)
        bannerClient.setAdRealActionListener(actionListener)
        interstitialClient.setAdRealActionListener(actionListener)
        videoClient.setAdRealActionListener(actionListener)
        splashClient.setAdRealActionListener(actionListener)

        ConsentManager.init(app)

        AdGlobalMgr.getInstance().setAdClientProvider(provider)
    }

    /**
     * Runs on the io scheduler. Errors in the default list or its apply step turn into false
     * through onErrorReturnItem, so the fetch step still runs. Errors from the fetch step reach
     * SilentObserver.onError.
     */
    fun <T> refreshConfig(getDefaultList: Observable<List<T>>, infoAdapter: AdRequester<T>) {
        getDefaultList.subscribeOn(Schedulers.io())
            .map(ConfigApplyFunction(infoAdapter)).onErrorReturnItem(false)
            .flatMap(ConfigRefreshFunction(infoAdapter))
            .subscribe(SilentObserver())
    }

    fun showAd(act: Activity, placement: Int) {
        // The limits are checked again at show time, since they may have changed since the load.
        if (!canShowAd(placement)) return
        val adType = AdParamMgr.getAdType(placement)
        // Only interstitial (2) and splash (5) are shown here. Other types return silently.
        if (adType == 2) interstitialClient.showAd(act, placement) else if (adType == 5) splashClient.showAds(act, placement)
    }

    fun showRewardVideo(activity: Activity?, placement: Int, listener: VideoRewardListener?) {
        // Only type 1 reaches the video client, with the caller's listener wrapped in
        // VideoRewardForwarder. activity is passed on even when null.
        if (!canShowAd(placement)) return
        val adType = AdParamMgr.getAdType(placement)
        if (adType == 1) videoClient.showVideoAds(activity, placement, VideoRewardForwarder(adType, placement, listener))
    }
}
