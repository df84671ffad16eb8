/*
 * Loads ad configuration on demand and exposes readiness as a Completable. loadConfig creates a
 * Completable whose subscription passes the cached configs to AdManager.refreshConfig together
 * with a callback. That callback supplies the config list for the current country and turns each
 * config into an AdServerParam. It completes the Completable when reset is called. If reset does
 * not come within eight seconds, the timeout ends the Completable with an error. initSignal caches
 * the first run, so every subscriber shares a single load and its outcome.
 */
package ads.service.impl;

import com.dordeno.moblie.component.qvadconfig.model.AdConfigResp;
import com.dordeno.jallarix.ads.entity.AdServerParam;
import com.xiaojinzi.component.anno.ServiceAnno;

import ad.core.AdManager;
import ad.core.AdRequester;

import app.ad.config.AdConfigRepository2;
import app.ad.service2.AdConfigService;
import e.i.a.b.v.ad.AdInitService;
import app.ad.stats.AdStats;
import app.route.RouteFacade;
import app.util2.AppUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@ServiceAnno({AdConfigService.class, AdInitService.class})
public final class AdConfigLoader implements AdConfigService, AdInitService {

    /** The ads are ready once the first config has been applied; later subscribers share that load. */
    private final Completable initSignal = loadConfig().cache();

    @Override
    public Completable initSignal() {
        return initSignal;
    }

    @Override
    public Object preload(Continuation<? super Unit> continuation) {
        // Returns at once without suspending, so the coroutine caller resumes immediately with
        // Unit.
        return Unit.INSTANCE;
    }

    @Override
    public Completable loadConfig() {
        // Each call builds a fresh Completable, and each subscription to it starts a new refresh.
        // With no onComplete within 8 seconds of subscribing, a TimeoutException is sent
        // downstream.
        return Completable.create(AdConfigSubscriber.instance).timeout(8, TimeUnit.SECONDS);
    }

    static final class AdConfigSubscriber implements CompletableOnSubscribe {

        /**
         * Holds no state and is shared by all subscriptions; the per-subscription emitter lives in
         * the callback created in subscribe.
         */
        public static final AdConfigSubscriber instance = new AdConfigSubscriber();

        @Override
        public final void subscribe(CompletableEmitter emitter) {
            // A disposed subscriber no longer wants the result, so no refresh is started for it.
            if (emitter.isDisposed()) return;
            // The repository's cached configs go in first, and the callback carries this
            // subscription's emitter so reset can complete it.
            AdManager.INSTANCE.refreshConfig(AdConfigRepository2.Companion.getLazyInstance().loadCachedConfigs(AppUtils.getApplication()), new AdConfigFetchCallback(emitter));
        }

        /**
         * Callback handed to the ad config refresh; completes the emitter on reset.
         */
        private static final class AdConfigFetchCallback implements AdRequester<AdConfigResp.AdConfig> {

            final CompletableEmitter emitter;

            public AdConfigFetchCallback(CompletableEmitter emitter) {
                this.emitter = emitter;
            }

            @Override
            public Observable<List<AdConfigResp.AdConfig>> loadAdList() {
                // The list is loaded for the application context and the country reported by
                // RouteFacade.
                return AdConfigRepository2.Companion.getLazyInstance().loadConfigs(AppUtils.getApplication(), RouteFacade.getCountry());
            }

            @Override
            public AdServerParam buildServerParam(AdConfigResp.AdConfig config) {
                // Throws at once if the config is null.
                Intrinsics.checkNotNullParameter(config, "config");
                List<Integer> idList = new ArrayList<>();
                for (AdConfigResp.AdInfo adInfo : config.getAd()) {
                    // Every ad code must parse as an int, or NumberFormatException leaves this
                    // method. For example, codes "101" and "102" give [101, 102].
                    idList.add(Integer.parseInt(adInfo.getCode()));
                }
                // The first argument is always 1, and the display position must also parse as an
                // int.
                AdServerParam adServerParam = new AdServerParam(1, config.getDisptype(), Integer.parseInt(config.getDispPos()), idList);
                adServerParam.adCounts = config.getCount();
                // The config's extend value is parsed into AdStats, which supplies the wait,
                // activation and limit settings copied below.
                final AdStats adStats = AdConfigRepository2.Companion.parseAdSettings(config.getExtend());
                adServerParam.waitTime = adStats.getWaitTime();
                adServerParam.activationtime = adStats.getActivationTime();
                adServerParam.limitDisCount = adStats.getLimitDisCount();
                adServerParam.limitCloseCount = adStats.getLimitCloseCount();
                adServerParam.limitTriggerInterval = adStats.getLimitTriggerInterval();
                adServerParam.intervalTime = config.getInterval();
                return adServerParam;
            }

            @Override
            public void reset() {
                // Completing only while the subscriber is still attached; RxJava ignores a second
                // onComplete on an emitter that has already finished.
                if (!emitter.isDisposed()) emitter.onComplete();
            }
        }

    }

}
