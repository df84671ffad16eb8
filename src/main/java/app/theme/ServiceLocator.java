/*
 * Static lookups that fetch registered service implementations from the component library's
 * ServiceManager by interface class. Most getters call requiredGet and then check the result for
 * null, so a missing registration fails right at the call. getDevelopService, getPlainService and
 * getPlainService2 use get instead and may return null, so their callers must check. Every call
 * asks ServiceManager again, because nothing is cached here. Several getter names differ from the
 * type they return, so pick a getter by its return type.
 */
package app.theme;

import com.welvilio.veffecto.base.service.common.DevelopService;
import com.welvilio.veffecto.base.service.subs.BillingService;
import com.welvilio.veffecto.base.service.vcm.VCMConfigService;
import com.xiaojinzi.component.impl.service.ServiceManager;

import e.i.a.b.v.ad.AdInitService;
import app.ad.service2.AdService;
import app.attribution.AttributionSource;
import app.billing.subs.ObservableFlag;
import e.i.a.b.v.cache.CacheService;
import app.counter.CounterSource;
import app.export2.ExportLauncher;
import app.export2.ShareLauncher;
import e.i.a.b.v.init.InitService;
import app.music.Loader;
import app.music.MusicDataSource;
import app.music.MusicMapper;
import app.music.PlayerController;
import app.music.TaskController;
import app.refresh.PlaceHolderController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static methods. The string passed to each checkNotNullExpressionValue only labels the
 * thrown exception and has no effect on the lookup.
 */
public final class ServiceLocator {

    /**
     * Either requiredGet itself fails or a null result fails the check below, so this getter and
     * the others built the same way never return null.
     */
    public static final AdInitService getInitService() {
        AdInitService service = ServiceManager.requiredGet(AdInitService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026dInitService::class.java)");
        return service;
    }

    public static final AdService getAdService() {
        AdService service = ServiceManager.requiredGet(AdService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredGet(AdService::class.java)");
        return service;
    }

    /**
     * Returns the Loader registration, whatever the getter name suggests.
     */
    public static final Loader getDurationService() {
        Loader service = ServiceManager.requiredGet(Loader.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026ationService::class.java)");
        return service;
    }

    public static final TaskController getFilterService() {
        TaskController service = ServiceManager.requiredGet(TaskController.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026ilterService::class.java)");
        return service;
    }

    /**
     * Returns the InitService registration, which is InitServiceImpl through its ServiceAnno
     * annotation.
     */
    public static final InitService getAppInitService() {
        InitService service = ServiceManager.requiredGet(InitService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026pInitService::class.java)");
        return service;
    }

    public static final ObservableFlag getBaseService() {
        ObservableFlag service = ServiceManager.requiredGet(ObservableFlag.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026gBaseService::class.java)");
        return service;
    }

    public static final CacheService getCacheService() {
        CacheService service = ServiceManager.requiredGet(CacheService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026CacheService::class.java)");
        return service;
    }

    /**
     * Returns the CommonService registration, which is CommonServiceImpl through its ServiceAnno
     * annotation; building it opens the Room database.
     */
    public static final CommonService getCommonService() {
        CommonService service = ServiceManager.requiredGet(CommonService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026ommonService::class.java)");
        return service;
    }

    /**
     * Looks up ThemeService.class on its own; this can be a different object from the one
     * getSystemService returns, even though AppStateService extends ThemeService.
     */
    public static final ThemeService getThemeService() {
        ThemeService service = ServiceManager.requiredGet(ThemeService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026ThemeService::class.java)");
        return service;
    }

    /**
     * Returns the ToastService registration.
     */
    public static final ToastService getBoardService() {
        ToastService service = ServiceManager.requiredGet(ToastService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026boardService::class.java)");
        return service;
    }

    /**
     * Returns the AdGateService registration.
     */
    public static final AdGateService getDevelopAdService() {
        AdGateService service = ServiceManager.requiredGet(AdGateService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026lopAdService::class.java)");
        return service;
    }

    /** Null when the develop module is not in the app (DeviceInfo checks for that). */
    public static final DevelopService getDevelopService() {
        return ServiceManager.get(DevelopService.class);
    }

    public static final VCMConfigService getVcmConfigService() {
        VCMConfigService service = ServiceManager.requiredGet(VCMConfigService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026onfigService::class.java)");
        return service;
    }

    public static final AttributionSource getYiyinService() {
        AttributionSource service = ServiceManager.requiredGet(AttributionSource.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026uiyinService::class.java)");
        return service;
    }

    public static final BillingService getBillingService() {
        BillingService service = ServiceManager.requiredGet(BillingService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026llingService::class.java)");
        return service;
    }

    public static final CounterSource getSplashService() {
        CounterSource service = ServiceManager.requiredGet(CounterSource.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026plashService::class.java)");
        return service;
    }

    public static final MusicDataSource getMusicService() {
        MusicDataSource service = ServiceManager.requiredGet(MusicDataSource.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026MusicService::class.java)");
        return service;
    }

    public static final PlayerController getPlayerController() {
        PlayerController service = ServiceManager.requiredGet(PlayerController.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026actAdService::class.java)");
        return service;
    }

    public static final MusicMapper getStorageService() {
        MusicMapper service = ServiceManager.requiredGet(MusicMapper.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026orageService::class.java)");
        return service;
    }

    /**
     * Looks up NetworkService.class as its own key, so it need not be the same object as the
     * AppStateService from getSystemService.
     */
    public static final NetworkService getNetworkService() {
        NetworkService service = ServiceManager.requiredGet(NetworkService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026tworkService::class.java)");
        return service;
    }

    public static final PlaceHolderController getScanService() {
        PlaceHolderController service = ServiceManager.requiredGet(PlaceHolderController.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026tScanService::class.java)");
        return service;
    }

    // may return null when no implementation is registered
    public static final ShareLauncher getPlainService() {
        return ServiceManager.get(ShareLauncher.class);
    }

    /**
     * Returns the SpService registration; SpServiceDefaults helpers take this instance for their
     * default-argument calls.
     */
    public static final SpService getSpService() {
        SpService service = ServiceManager.requiredGet(SpService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredGet(SPService::class.java)");
        return service;
    }

    /**
     * Returns the AppStateService registration, which must also implement every NetworkService and
     * ThemeService method.
     */
    public static final AppStateService getSystemService() {
        AppStateService service = ServiceManager.requiredGet(AppStateService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ServiceManager.requiredG\u2026ystemService::class.java)");
        return service;
    }

    // may return null when no implementation is registered
    public static final ExportLauncher getPlainService2() {
        return ServiceManager.get(ExportLauncher.class);
    }
}
